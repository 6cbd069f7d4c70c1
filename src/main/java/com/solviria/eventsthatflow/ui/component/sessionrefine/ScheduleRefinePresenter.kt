/*
 * Drives a schedule filter screen: it loads events, sorted by start time, to fill a search
 * section, and builds track and facilitator filter lists for the view. init must be called first,
 * because it sets the lateinit refine model that the sorting helpers read for selected IDs. Tracks
 * come from the seminar repository for elective screens not opened from a track; in every other
 * case they are collected from the loaded events along with facilitators. Results go back through
 * the view's finishActivityWithResult, either as a whole ScheduleRefine or as a single event ID.
 */
package com.solviria.eventsthatflow.ui.component.sessionrefine

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTrackDataMapper
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.schedule.GetAllElectiveEventsUseCase
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleRefine
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class ScheduleRefinePresenter constructor(view: ScheduleRefineView) : BasePresenter<ScheduleRefineView>(view) {

    private lateinit var refineModel: ScheduleRefine
    /**
     * Chooses the event source: the elective use case when true, the unfiltered event repository
     * otherwise.
     */
    private var isElective = false
    /**
     * Only matters for elective screens; when true, tracks are built from the events instead of
     * the seminar repository.
     */
    private var isFromTrack = false

    /**
     * Koin resolves these dependencies lazily on first access.
     */
    private val eventRepository: EventRepository by inject()

    private val getAllElectiveEventsUseCase: GetAllElectiveEventsUseCase by inject()
    private val seminarRepository: SeminarRepository by inject()

    fun init(
        isElective: Boolean,
        refineModel: ScheduleRefine?,
        itemsCount: Int,
        isFromTrack: Boolean = false
    ) {
        // A null model falls back to a default ScheduleRefine, so the sorting helpers always have
        // selected-ID sets to read.
        this.refineModel = refineModel ?: ScheduleRefine()
        this.isElective = isElective
        this.isFromTrack = isFromTrack

        view?.setUpDisplayingItemsCountText(itemsCount)
        view?.setUpSearchText(this.refineModel.searchQuery)
        // Loading starts only after the fields above are set, because the subscribers read
        // refineModel and isFromTrack.
        loadEventsList(isElective)
    }

    fun applyNewRefineModel(refineModel: ScheduleRefine) {
        this.refineModel = refineModel
        view?.finishActivityWithResult(refineModel)
    }

    /**
     * Only the view's sections are cleared; the stored refineModel keeps its selections until
     * applyNewRefineModel replaces it.
     */
    fun resetBtnClicked() {
        view?.clearFilterSectionState()
        view?.clearSearchSectionState()
    }

    fun searchEventItemSelected(session: Event?) {
        // A null session is ignored; a non-null one must carry an eventId, or the !! throws.
        session?.let { view?.finishActivityWithResult(it.eventId!!) }
    }

    private fun loadEventsList(isElective: Boolean) {

        val eventsObservable =
            if (isElective) {
                // The request is built with skipRemote() on the repository strategy.
                getAllElectiveEventsUseCase.react(repositoryStrategy = RepositoryStrategy.Builder().skipRemote().build())
            } else {
                // Two empty lists are passed as the filter arguments.
                eventRepository.getEventWithFilter(arrayListOf(), arrayListOf())
            }
                .map {
                    // Events are ordered by startDateTime before reaching either subscriber.
                    it.sortedBy { eventItem ->
                        eventItem.startDateTime
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            eventsObservable.subscribe(
                { eventsList ->
                    if (eventsList.isNotEmpty()) {
                        view?.setUpSearchFilterSection(eventsList)
                    } else if (!isElective) {
                        view?.showFilterWithEmptyEventsList()
                    }
                },
                { L.e(it) }
            )
        )

        // The events observable is subscribed at most twice: once above for search, and again in
        // the else branch for filter building.
        if (isElective && !isFromTrack) {
            disposables.add(
                seminarRepository.getTrack(SeminarUtils.getSeminarId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ tracks ->
                        val tracksSortedByName =
                            tracks.map { SeminarTrackDataMapper.map(it) }.sortedBy { it.name }
                        // An empty track list hides the track section and shows the empty filter
                        // state.
                        if (tracksSortedByName.isNotEmpty()) {
                            val orderedList = sortTracks(tracksSortedByName, refineModel.trackSelectedSet)
                            view?.setUpTracksFilterSection(orderedList, refineModel.trackSelectedSet)
                            view?.showFilterWithData()
                        } else {
                            view?.hideTracksFilterSection()
                            view?.showFilterWithEmptyEventsList()
                        }
                    }, {
                        L.e(it)
                    }))
        } else {
            // Tracks and facilitators are gathered across all events into hash sets, so duplicates
            // collapse by equals, and tracks with blank names are dropped.
            disposables += eventsObservable.subscribeBy(
                onError = { L.e(it) },
                onNext = { eventsList ->
                    var trackList: MutableSet<Track> = eventsList.flatMap { it.tracks }.toHashSet()
                    val facilitatorList = eventsList.flatMap { it.facilitators }.toHashSet()
                    trackList = trackList.filter { !it.name.isNullOrBlank() }.toMutableSet()
                    if (trackList.isEmpty() && facilitatorList.isEmpty()) {
                        // The empty state is shown only when both lists are empty; otherwise each
                        // section is shown or hidden on its own.
                        view?.showFilterWithEmptyEventsList()
                    } else {
                        view?.showFilterWithData()
                        if (trackList.isNotEmpty()) {
                            val tracksOrderedList = sortTracks(trackList.toList().sortedBy { it.name }, refineModel.trackSelectedSet)
                            view?.setUpTracksFilterSection(tracksOrderedList, refineModel.trackSelectedSet)
                        } else {
                            view?.hideTracksFilterSection()
                        }

                        if (facilitatorList.isNotEmpty()) {
                            val facilitatorsOrderedList = sortFacilitators(facilitatorList.toList().sortedBy { it.fullName }, refineModel.presenterSelectedSet)
                            view?.setUpFacilitatorsFilterSection(facilitatorsOrderedList, refineModel.presenterSelectedSet)
                        } else {
                            view?.hideFacilitatorsFilterSection()
                        }
                    }
                }
            )
        }
    }

    private fun sortFacilitators(originalList: List<FacilitatorItem>, presenterSelectedSet: Set<Long>): List<FacilitatorItem> {
        // Lists shorter than five are copied unchanged, so selections are promoted only in longer
        // lists.
        if (originalList.size < 5) return ArrayList(originalList)
        val orderedList = ArrayList<FacilitatorItem>()
        for (item in presenterSelectedSet) {
            originalList.firstOrNull { it.id == item }?.let { orderedList.add(it) }
        }
        val tempList = ArrayList<FacilitatorItem>(originalList)
        for (item in orderedList) {
            tempList.remove(item)
        }
        val arrayList = ArrayList<FacilitatorItem>()
        arrayList.addAll(orderedList)
        arrayList.addAll(tempList)
        return arrayList
    }

    /**
     * Moves selected tracks to the front, in the selected set's iteration order, and keeps the
     * rest in input order. Example: [A1, B2, C3, D4, E5] with selected set {4, 2} gives [D4, B2,
     * A1, C3, E5]. A selected ID that matches no track is skipped.
     */
    private fun sortTracks(originalList: List<Track>, trackSelectedSet: Set<Long>): List<Track> {
        if (originalList.size < 5) return ArrayList(originalList)
        val orderedList = ArrayList<Track>()
        for (item in trackSelectedSet) {
            originalList.firstOrNull { it.id == item }?.let { orderedList.add(it) }
        }
        val tempList = ArrayList<Track>(originalList)
        for (item in orderedList) {
            // remove drops the first equal element, so a matched track is not listed twice.
            tempList.remove(item)
        }
        val arrayList = ArrayList<Track>()
        arrayList.addAll(orderedList)
        arrayList.addAll(tempList)
        return arrayList
    }
}
