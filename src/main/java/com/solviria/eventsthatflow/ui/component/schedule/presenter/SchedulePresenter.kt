/*
 * Drives the schedule screen: it loads the current seminar to choose an image-list or paged-list
 * layout, then loads events and pushes them to the view grouped by UTC day. Loaded events are kept
 * in `events`, filtered down to those with a start time and sorted by start. Every render goes
 * through processedEvents, which either groups all events by day or applies the active
 * ScheduleRefine first. A background refresh hands fresh data to UpdateDataHelper, which can queue
 * new items that are merged in only when the user asks. initialization must run before
 * updateEventList, onUpdateViewClicked or onApplyInsertQueue, because those use the lateinit
 * updateDataHelper.
 */
package com.solviria.eventsthatflow.ui.component.schedule.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.ChangeUserReservationStatusUseCase
import com.solviria.eventsthatflow.domain.interactor.schedule.GetAllElectiveEventsUseCase
import com.solviria.eventsthatflow.domain.interactor.schedule.GetSessionEventModelUseCase
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SessionItem
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.domain.model.type.EventListViewType
import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.domain.repository.FacilitatorRepository
import com.solviria.eventsthatflow.domain.types.RoomReservationAttendeeStatuses
import com.solviria.eventsthatflow.ui.component.schedule.EventUserSubscriptionActionState
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleRefine
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleRouter
import com.solviria.eventsthatflow.ui.component.schedule.getUserSubscriptionAction
import com.solviria.eventsthatflow.ui.component.schedule.view.ScheduleView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.global.weakRef

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.koin.core.inject

import java.util.HashMap

/**
 * defaultTrackId of -1 with isElective false is the only case in which processedEvents builds a
 * continuous range of seminar days, including days with no events; any other value groups only the
 * days that have events.
 */
class SchedulePresenter(
    view: ScheduleView,
    router: ScheduleRouter,
    private val defaultTrackId: Long
) : BasePresenter<ScheduleView>(view) {

    /**
     * Navigation calls go through get(), so they are skipped when it returns null.
     */
    private val routerRef = router.weakRef()
    private val eventRepository: EventRepository by inject()
    private val eventsElectiveRepository: EventElectiveRepository by inject()
    private val seminarUseCase: GetCurrentSeminarUseCase by inject()
    private val facilitatorRepository: FacilitatorRepository by inject()
    private val getSessionEventModelUseCase: GetSessionEventModelUseCase by inject()
    private val appExecutors: AppExecutors by inject()
    private val getAllElectiveEventsUseCase: GetAllElectiveEventsUseCase by inject()
    private val changeUserReservationStatusUseCase: ChangeUserReservationStatusUseCase by inject()

    /**
     * Assigned only in initialization; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var updateDataHelper: UpdateDataHelper

    /**
     * Chooses the elective use case over the seminar repository in both loads, and is passed to
     * the session details and session model calls.
     */
    var isElective = false
    /**
     * When true, calculateClosesDayPosition always returns today's UTC midnight, even if no events
     * fall on that day.
     */
    var isFromTrack = false

    private var isScheduleImageListEnable = false
    /**
     * Guards updateFilter so a filter cannot be applied before the first layout choice.
     */
    private var isSeminarLoaded = false
    /**
     * Equals events.size after each save, or the filtered size after a non-empty refine; it is
     * passed to the filter screen.
     */
    private var itemsToShowCount = 0

    /**
     * Reused as the selected day only while it is still a key of the freshly built day map;
     * otherwise a closest day is computed.
     */
    private var lastSelectedDayDate: DateTime? = null

    /**
     * Holds only events with a non-null startDateTime, which lets the grouping methods use
     * startDateTime!! safely.
     */
    private var events: MutableList<Event> = mutableListOf()
    private var refine: ScheduleRefine = ScheduleRefine()

    /**
     * Kept separately so that a repeated load or update disposes the previous subscription before
     * starting a new one.
     */
    private var listDisposable: Disposable? = null
    private var updateListDisposable: Disposable? = null

    /**
     * Every day key is UTC midnight, so keys built by different methods compare equal.
     */
    private val displayTimeZone = DateTimeZone.UTC


    /**
     * Resets selection, filter and data without touching the view or cancelling loads in progress.
     */
    fun clear() {
        clearTmpData()
        setFilter(ScheduleRefine()) //clear registered search
        events.clear()
    }

    /**
     * The events load starts only inside the seminar callback, because chooseViewState must set
     * the layout flag before the first render.
     */
    fun initialization() {
        view?.userRoleKnown(true)
        view?.showScheduleLoading()

        loadSeminar { seminar ->
            isSeminarLoaded = true

            chooseViewState(seminar.eventListViewType)
            loadEvents()
        }

        updateDataHelper = UpdateDataHelper(object : UpdateDataHelper.UpdateResultListener {
            // Identical data needs no action.
            override fun onOldAndNewDataIsEquals() {
            }

            override fun onInsertNewDataNeeded(forDay: DateTime?) {
                // A null day shows no message; the new items stay queued in the helper.
                forDay?.also {
                    view?.showUpdateAvailableMessage(it)
                }
            }

            override fun onUpdateDataContent(newData: List<Event>) {
                // Content changes replace the list and re-render straight away, keeping the
                // current filter.
                saveLoadedEvents(newData)
                processedEvents()
            }
        })
    }


    private fun chooseViewState(eventListViewType: EventListViewType?) {
        when (eventListViewType) {
            EventListViewType.IMAGE_LIST_VIEW -> {
                isScheduleImageListEnable = true
                view?.setupImageListViewState()
            }

            EventListViewType.LIST_VIEW -> {
                isScheduleImageListEnable = false
                view?.setupPageListViewState()
            }

            // A missing type keeps whatever layout flag is already set.
            null -> Unit
        }
    }

    /**
     * reloadEventList shows the loading state and reads remote-first; updateEventList reads remote
     * only, quietly, and feeds the comparison helper.
     */
    fun reloadEventList() = loadEvents()

    fun updateEventList() = updateEventsList()

    fun onFilterClick() {
        routerRef.get()?.goToFilter(refine, itemsToShowCount)
    }

    fun onCreateNewSessionClick() {
        // Falls back to the current UTC time when no day has been selected yet.
        lastSelectedDayDate?.let {
            routerRef.get()?.goToNewSession(it)
        } ?: routerRef.get()?.goToNewSession(DateTime.now(DateTimeZone.UTC))
    }


    fun updateFilter(refine: ScheduleRefine) {
        if (!isSeminarLoaded) return
        // Resets the count to the full size; processedEvents lowers it again if the new refine is
        // not empty.
        itemsToShowCount = events.size
        setFilter(refine)
        processedEvents()
    }

    fun setFilter(refine: ScheduleRefine) {
        // Only stores the refine; nothing re-renders until processedEvents runs.
        this.refine = refine
    }


    fun onPresenterClick(presenter: FacilitatorItem) {
        presenter.id?.let {
            loadFacilitatorProfile(it.toLong())
        }
    }

    fun onEventLocationClick(event: SessionItem) {
        // The map image takes priority over locationOnIphoneImageUrl; missing values reach the
        // router as empty strings.
        val locationImage: String? =
            event.map?.imagePath ?: event.locationOnIphoneImageUrl
        val location = event.location

        routerRef.get()
            ?.goToLocationView(
                locationImage ?: "",
                location ?: ""
            )
    }


    fun onTrackClicked(track: Track) {
        // Only the sort type and presenter set are copied; other fields, such as the search query,
        // take the defaults of a new ScheduleRefine.
        val filterRefine = ScheduleRefine().apply {
            mSortType = refine.mSortType
            presenterSelectedSet = refine.presenterSelectedSet
        }

        track.id?.let {
            // Toggles the track: with {3} selected, clicking track 3 gives {} and clicking track 5
            // gives {3, 5}.
            if (refine.trackSelectedSet.contains(it)) {
                filterRefine.trackSelectedSet = refine.trackSelectedSet.minus(it).toMutableSet()
                L.d("SchedulePageFragment: track removed $track.id")
            } else {
                filterRefine.trackSelectedSet = refine.trackSelectedSet.plus(it).toMutableSet()
                L.d("SchedulePageFragment: track added $track.id")
            }
            updateFilter(filterRefine)
        } ?: run {
            // A track with no id keeps the selection as it is but still re-applies the filter.
            filterRefine.trackSelectedSet = refine.trackSelectedSet
            L.d("SchedulePageFragment: track null")
            updateFilter(filterRefine)
        }
    }

    fun applyRefineSearchResult(sessionId: Long) {
        // Searches the whole loaded list, not only the filtered view.
        events.firstOrNull { it.eventId == sessionId }?.let {
            view?.goToSessionDetailsActivity(it, isElective)
        }
    }

    /**
     * A declined status removes the event from the local store; other statuses are saved as their
     * text. On success the list is reloaded, which hides the loading state; on failure only the
     * loading state is hidden.
     */
    fun updateRoomReservationAttendeeStatus(status: Int, roomReservationUserID: Long, eventId: Long) {
        disposables += changeUserReservationStatusUseCase.react(
            ChangeUserReservationStatusUseCase.Params(
                roomReservationUserID,
                status,
                false
            )
        )
            .doOnNext {
                if (status == RoomReservationAttendeeStatuses.DECLINED.itemValue) {
                    eventRepository.deleteEvent(eventId)
                } else {
                    // getStringStatus throws for any value other than 1, 2 or 3, so the error
                    // reaches the onError handler below.
                    eventRepository.updateReservationStatus(getStringStatus(status), eventId)
                }
            }
            .doOnSubscribe {
                view?.showScheduleLoading()
            }
            .subscribe(
                { loadEvents() },
                {
                    L.e(it)
                    view?.hideScheduleLoading()
                }
            )
    }

    fun setSelectedDayDate(selectedDayDate: DateTime?) {
        lastSelectedDayDate = selectedDayDate
    }

    fun onUpdateViewClicked() {
        // An active filter is dropped together with the selected day, so the merged list is shown
        // unfiltered from the closest day.
        if (refine.isEmpty().not()) {
            clearTmpData()
            setFilter(ScheduleRefine())
        }

        // The current list and the queue are concatenated with no duplicate check here;
        // saveLoadedEvents then re-sorts the result.
        saveLoadedEvents(events + updateDataHelper.getNewItemsToInsert())
        updateDataHelper.clearInsertQueue()
        processedEvents()
    }

    /**
     * Unlike onUpdateViewClicked, this keeps the filter and the selected day, and does nothing
     * when the queue is empty.
     */
    fun onApplyInsertQueue() {
        if (updateDataHelper.getNewItemsToInsert().isNotEmpty()) {
            view?.hideUpdateAvailableMessage()
            saveLoadedEvents(events + updateDataHelper.getNewItemsToInsert())
            updateDataHelper.clearInsertQueue()
            processedEvents()
        }
    }

    private fun clearTmpData() {
        lastSelectedDayDate = null
    }


    private fun loadFacilitatorProfile(speakerId: Long) {
        // Progress is shown on subscribe and hidden on both success and error.
        disposables += facilitatorRepository.getFacilitatorById(speakerId)
            .addSchedulers(appExecutors)
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
                view?.hideProgress()
                view?.openFacilitatorProfile(it)
            }, {
                view?.hideProgress()
                L.e(it)
            })
    }


    /**
     * Each call cancels the previous load. An empty result shows the empty state but leaves the
     * previously saved events in place.
     */
    private fun loadEvents() {
        view?.showScheduleLoading()

        listDisposable?.disposeIfNeeded()

        listDisposable = when {
            isElective -> getAllElectiveEventsUseCase.react(defaultTrackId)

            else -> eventRepository.getEvents(
                seminarId = SeminarUtils.getSeminarId(),
                strategy = RepositoryStrategy.Builder()
                    .remoteFirst(true)
                    .build()
            )
        }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    L.d("EL_SESSION_LOG: END ${it.size} ${Thread.currentThread().name}")
                    view?.hideScheduleLoading()

                    if (it.isEmpty()) {
                        view?.showEmptyState(true)
                    } else {
                        view?.showEmptyState(false)
                        saveLoadedEvents(it)
                        processedEvents()
                    }
                },
                {
                    view?.hideScheduleLoading()
                    L.e(it)
                }
            )
            .also { disposable ->
                disposable.takeIf { !it.isDisposed }
                    ?.also { disposables += it }
            }
    }

    /**
     * On failure the loading state is swapped for the empty state and the callback never runs.
     */
    private fun loadSeminar(
        seminarResponse: (Seminar) -> Unit
    ) {
        disposables += seminarUseCase.react(GetCurrentSeminarUseCase.Params())
            .subscribe(
                { seminarResponse(it) },
                {
                    L.e(it)
                    view?.hideScheduleLoading()
                    view?.showEmptyState(true)
                }
            )
    }

    /**
     * Only the repository branch gets explicit schedulers here; the elective branch subscribes
     * with whatever threading the use case supplies.
     */
    private fun updateEventsList() {
        updateListDisposable?.disposeIfNeeded()

        updateListDisposable = when {
            isElective -> getAllElectiveEventsUseCase.react(defaultTrackId)

            else -> eventRepository
                .getEvents(
                    seminarId = SeminarUtils.getSeminarId(),
                    strategy = RepositoryStrategy.Builder()
                        .skipLocal()
                        .build()
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        }
            .subscribe(
                { updateDataHelper.compareData(events, it, lastSelectedDayDate) },
                { L.e(it) }
            )
            .also { disposable ->
                disposable.takeIf { !it.isDisposed }
                    ?.also { disposables += it }
            }
    }


    private fun saveLoadedEvents(loadedEventsList: List<Event>) {
        // Events without a start time are dropped here; for example, inputs starting at 12:00,
        // null and 09:00 leave two events, ordered 09:00 then 12:00.
        events.clear()
        events.addAll(
            loadedEventsList
                .filter { it.startDateTime != null }
                .sortedBy { it.startDateTime }
        )
        itemsToShowCount = events.size
    }

    /**
     * Has three paths: with no refine and either a track or elective mode, only days that have
     * events are grouped; with no refine and neither of those, the seminar is fetched to build
     * every day in range, including empty ones; with a refine, events are filtered first.
     */
    fun processedEvents() {
        if (refine.isEmpty()) {
            if (defaultTrackId != -1L || isElective) {
                when {
                    isScheduleImageListEnable -> invalidateEventsImagesList(
                        prepareEventsDates(
                            events
                        )
                    )

                    else -> invalidateEventsDatesList(prepareEventsDates(events))
                }
            } else {
                // The seminar is fetched again on each call so that the day range follows its
                // current dates.
                disposables += seminarUseCase.react(GetCurrentSeminarUseCase.Params())
                    .flatMap { seminar ->
                        val leftBoarderForDays = getScheduleLeftBoarder(seminar, events)
                        val rightBoarderForDays = getScheduleRightBoarder(seminar, events)
                        // The day span is widened to cover events outside the seminar dates;
                        // daysBetween counts whole days between the two instants, so +1 includes
                        // the last day. Both borders are taken at the start of their day, so
                        // seminar 10:00 on the 1st to 18:00 on the 3rd gives 2 days,
                        // so 3 entries.
                        val daysCount = Days.daysBetween(
                            leftBoarderForDays.withTimeAtStartOfDay(),
                            rightBoarderForDays.withTimeAtStartOfDay()
                        )
                        Observable.just(createDaysList(leftBoarderForDays, daysCount.days + 1))
                    }
                    .map { prepareEventsDays(it, events)}
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { preparedEventsDays ->
                            when {
                                isScheduleImageListEnable -> invalidateEventsImagesList(preparedEventsDays)
                                else -> invalidateEventsDatesList(preparedEventsDays)
                            }
                        },
                        { L.e(it) }
                    )
            }
        } else {

            // Do magic with Search
            val filteredList = events.filter { event ->
                when (refine.presenterSelectedSet.isNotEmpty() && event.facilitators.isEmpty()
                    && refine.trackSelectedSet.isEmpty() && refine.searchQuery.isEmpty()) {
                    true -> false
                    else -> {
                        var isTrue = false
                        if (event.facilitators.any { refine.presenterSelectedSet.contains(it.id) }) {
                            isTrue = true
                        }

                        if (!isTrue && event.tracks.isNotEmpty() && filterEventsByTrack(event.tracks)) {
                            isTrue = true
                        }

                        if (!isTrue && event.name != null) {
                            // The query is matched case-insensitively as a substring, first in the
                            // name and then in the description.
                            if (refine.searchQuery.isNotEmpty()
                                && event.name!!.contains(
                                    refine.searchQuery,
                                    ignoreCase = true
                                )
                            ) {
                                isTrue = true
                            }
                        }

                        if (!isTrue && event.description != null)
                            if (refine.searchQuery.isNotEmpty()
                                && event.description!!.contains(
                                    refine.searchQuery,
                                    ignoreCase = true
                                )
                            ) {
                                isTrue = true
                            }
                        isTrue
                    }
                }
            }
            // The filtered count is what the filter screen receives on its next open.
            itemsToShowCount = filteredList.size

            when {
                isScheduleImageListEnable -> invalidateEventsImagesList(
                    prepareEventsDates(
                        filteredList
                    )
                )

                else -> invalidateEventsDatesList(prepareEventsDates(filteredList))
            }
        }
    }

    // True when the number of tracks found in the selected set equals the selected set size
    private fun filterEventsByTrack(tracks: List<Track>): Boolean {
        val matchedTracks = mutableListOf<Boolean>()
        tracks.forEach { track ->
            if (refine.trackSelectedSet.contains(track.id)) {
                matchedTracks.add(true)
            }
        }
        // With selected tracks {3, 5}, an event on tracks [3, 5, 7] matches 2 of 2 and passes,
        // while an event on track [3] matches 1 of 2 and fails.
        return matchedTracks.size == refine.trackSelectedSet.size
    }

    private fun invalidateEventsImagesList(preparedEventsDates: Map<DateTime, List<Event>>) {
        // Keeps the previous day if it is still present; otherwise it picks the closest day.
        // Unlike the dates list, an empty map still renders, and the closest day then falls back
        // to today.
        val closestDate = if ((lastSelectedDayDate != null && preparedEventsDates.containsKey(
                lastSelectedDayDate
            ))
        ) lastSelectedDayDate!!
        else calculateClosesDayPosition(preparedEventsDates)

        // The chosen day is stored so that the next render stays on it.
        lastSelectedDayDate = closestDate

        view?.setEventsListToImagesView(preparedEventsDates, closestDate)
        view?.setEventsListToDayPiker(preparedEventsDates.keys.sorted(), closestDate)
    }

    private fun invalidateEventsDatesList(preparedEventsDays: Map<DateTime, List<Event>>) {
        // An empty map leaves the view as it was; this path also does not store the chosen day in
        // lastSelectedDayDate.
        if (preparedEventsDays.isEmpty()) return

        val closestDate = if ((lastSelectedDayDate != null && preparedEventsDays.containsKey(
                lastSelectedDayDate
            ))
        ) lastSelectedDayDate!!
        else calculateClosesDayPosition(preparedEventsDays)

        view?.setEventsListToDayPiker(preparedEventsDays.keys.sorted(), closestDate)
        view?.setEventsListToDayPager(preparedEventsDays, closestDate, refine)
    }

    /**
     * Considers only days whose list is not empty. The maps passed in are sorted, so the forward
     * search finds the earliest such day on or after today and the backward search the latest day
     * before it. For event days on the 1st, 4th and 9th, today the 5th gives the 9th and today the
     * 10th gives the 9th.
     */
    private fun calculateClosesDayPosition(
        preparedEventsDays: Map<DateTime, List<Event>>
    ): DateTime {
        val daysWithEvents = ArrayList<DateTime>().also { resultList ->
            preparedEventsDays.forEach {
                if (it.value.isNotEmpty()) {
                    resultList.add(it.key)
                }
            }
        }

        val localTime = DateTime.now(displayTimeZone).withTimeAtStartOfDay()

        val localTimeForward = daysWithEvents.find { it.millis >= localTime.millis }
        val localTimeBackward = daysWithEvents.reversed().find { it.millis <= localTime.millis }

        // With no event days at all, or when isFromTrack is set, the result is today's UTC
        // midnight.
        return if (isFromTrack) localTime
        else localTimeForward ?: localTimeBackward ?: localTime
    }


    /**
     * Buckets events by UTC day, then emits one entry per requested day, ordered within a day by
     * start, end and name. Events on days outside the list are dropped, but the borders are
     * widened to include every event, so none fall outside.
     */
    private fun prepareEventsDays(days: List<DateTime>, originalEvents: List<Event>): Map<DateTime, List<Event>> {
        val eventsDays = hashMapOf<DateTime, MutableList<Event>>()

        originalEvents.forEach { event ->
            val eventDateTime =
                DateTime(event.startDateTime!!.time, displayTimeZone).withTimeAtStartOfDay()
            eventsDays
                .getOrPut(eventDateTime) { mutableListOf() }
                .add(event)
        }

        return HashMap<DateTime, List<Event>>(days.size)

            .apply {
            days.forEach { dayDate ->
                put(
                    dayDate,
                    eventsDays[dayDate]?.sortedWith(
                        compareBy<Event> { it.startDateTime }
                            .thenBy { it.endDateTime }
                            .thenBy { it.name }
                    ) ?: emptyList<Event>()
                )
            }
        }.toSortedMap()
    }


    /**
     * Only days that have events get a key. Events keep their input order within a day, which is
     * by start time because the lists passed in come from saveLoadedEvents.
     */
    private fun prepareEventsDates(events: List<Event>): Map<DateTime, List<Event>> {
        val eventsDates = hashMapOf<DateTime, MutableList<Event>>()

        events.forEach { event ->
            val eventDateTime =
                DateTime(event.startDateTime!!.time, displayTimeZone).withTimeAtStartOfDay()
            eventsDates
                .getOrPut(eventDateTime) { mutableListOf() }
                .add(event)
        }
        return eventsDates.toSortedMap()
    }


    /**
     * Entries are consecutive UTC midnights starting from startDate's day; a count of 0 gives an
     * empty list.
     */
    private fun createDaysList(startDate: DateTime, daysCount: Int): List<DateTime> {
        val lastDate = startDate.withZone(displayTimeZone).withTimeAtStartOfDay()
        val daysList: MutableList<DateTime> = mutableListOf()
        (0 until daysCount).forEach { day ->
            val nextDate = lastDate.plusDays(day)
            daysList.add(nextDate)
        }
        return daysList
    }


    private fun getScheduleRightBoarder(currentSeminar: Seminar, seminarEvents: List<Event>): DateTime {
        // The seminar end must be set; a null throws inside the flatMap in processedEvents, so the
        // error is only logged and nothing renders.
        val endSeminarPeriod = DateTime(currentSeminar.endDateTime!!.time, displayTimeZone)

        if (seminarEvents.isEmpty())
            return endSeminarPeriod

        // The event with the latest end extends the range when it ends after the seminar.
        val lastSeminarEvent = DateTime(seminarEvents.sortedBy { it.endDateTime }.last().endDateTime!!.time, displayTimeZone)

        return if (lastSeminarEvent > endSeminarPeriod) lastSeminarEvent else endSeminarPeriod
    }


    private fun getScheduleLeftBoarder(currentSeminar: Seminar, seminarEvents: List<Event>): DateTime {
        val startSeminarPeriod = DateTime(currentSeminar.startDateTime!!.time, displayTimeZone)

        if (seminarEvents.isEmpty())
            return startSeminarPeriod

        // The earliest start among the events; it becomes the border when it falls before the
        // seminar start.
        val lastSeminarEvent = DateTime(seminarEvents.sortedBy { it.startDateTime }.first().startDateTime!!.time, displayTimeZone)

        return if (lastSeminarEvent.millis < startSeminarPeriod.millis) lastSeminarEvent else startSeminarPeriod
    }


    /**
     * Maps the numeric attendee status to the text stored with the event; any other number throws.
     */
    private fun getStringStatus(status: Int): String {
        return when (status) {
            1 -> "Declined"
            2 -> "Tentative"
            3 -> "Accepted"
            else -> throw RuntimeException("Unknown status $status")
        }
    }

    fun changeUserSubscription(event: Event) {
        // A FULL event does nothing; the wait-list states go through a dialog before any request
        // is made.
        when (event.getUserSubscriptionAction()) {
            EventUserSubscriptionActionState.REGISTER, EventUserSubscriptionActionState.ADD -> registerUserToEvent(event, false)
            EventUserSubscriptionActionState.WAIT_LIST -> view?.showAddToWitelistDialog(event)
            EventUserSubscriptionActionState.ON_WAIT_LIST -> view?.showRemoveDialog(event)
            EventUserSubscriptionActionState.REMOVE -> unregisterUserFromEvent(event)
            EventUserSubscriptionActionState.FULL -> Unit
        }
    }

    /**
     * eventId!! throws before subscribing if the id is null. Each emitted session model hides the
     * progress and shows the alert; the quiet refresh runs only when the stream completes.
     */
    fun unregisterUserFromEvent(event: Event) {
        val params = GetSessionEventModelUseCase.Params(
            event.eventId!!,
            isElective
        )
        disposables += eventsElectiveRepository.unregister(event.eventId)
            .flatMapObservable { getSessionEventModelUseCase.react(params) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doOnError { view?.hideProgress() }
            .subscribe(
                {
                    view?.hideProgress()
                    view?.showRemoveWaitingListAlert()
                },
                { L.e(it) },
                {
                    updateEventList()
                }
            )
    }

    fun registerUserToEvent(
        event: Event,
        addToWaitList: Boolean
    ) {
        // Asking for the wait list while already on it only shows the alert again, with no request
        // sent.
        if (addToWaitList && event.isUserInWaitingList == true) {
            view?.showWaitingListAlert(event)
            return
        }

        val params = GetSessionEventModelUseCase.Params(
            event.eventId!!,
            isElective
        )
        disposables += eventsElectiveRepository.register(event.eventId, addToWaitList)
            .flatMapObservable { getSessionEventModelUseCase.react(params) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doOnError { view?.hideProgress() }
            .subscribe(
                {
                    view?.hideProgress()
                    // The wait-list alert shows the freshly loaded session model, not the event
                    // that was passed in.
                    if (addToWaitList) view?.showWaitingListAlert(it)
                    // Unlike unregistering, the refresh runs on each emitted model.
                    updateEventList()
                },
                { L.e(it) }
            )
    }
}
