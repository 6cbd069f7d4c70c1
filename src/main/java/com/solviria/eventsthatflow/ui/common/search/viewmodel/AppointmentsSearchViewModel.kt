/*
 * Loads the user's room reservations, builds a counted list of them for the search screen, and
 * filters that list by the current query. getDataList subscribes to the combined-reservations use
 * case. It flattens and deduplicates the result, stores it in _rawData, publishes the unfiltered
 * list, then posts RAW_DATA_DOWNLOADED. sortDataList reads _rawData and searchQuery and publishes
 * the matching rows to _sortedList, so it only yields a list after a download has been delivered.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.reservation.GetCombinedReservationsUseCase
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class AppointmentsSearchViewModel(private val context: Context, source: Source, searchCacheRepository: BaseSearchRepository, private val getCombinedReservationsUseCase: GetCombinedReservationsUseCase) : BaseSearchViewModel(context, source, searchCacheRepository) {
    /**
     * Unfiltered rows from the latest download: the count header, then one appointment row per
     * reservation. No query filtering is applied here.
     */
    private val _list = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    override val list: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _list

    /**
     * Query-filtered rows produced by sortDataList, kept apart from _list so the unfiltered result
     * stays as loaded.
     */
    private val _sortedList = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    override val sortedList: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _sortedList

    /**
     * Deduplicated reservations that sortDataList filters. It is read through value, so it stays
     * null until the first posted download has reached the main thread.
     */
    private val _rawData = MutableLiveData<List<RoomReservationWithEditAllowed>>()

    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()
    override val event: LiveData<LiveDataEvent<SearchEvent>>
        get() = _event

    init {
        // Loading starts when the view model is constructed, so list and event fill without the
        // screen asking.
        getDataList()
    }

    // Item types: 200 = result count header, 201 = empty result, 205 = appointment item
    override fun getDataList(isRemoteFirst: Boolean) {
        // The header count and the 205 rows come from the same flattened reservations that
        // _rawData holds.
        disposables.add(getCombinedReservationsUseCase.getCombinedReservations(false, RepositoryStrategy.Builder().successively().remoteFirst(isRemoteFirst).build())
                .subscribe({
                    // The emitted map's values are lists; all entries are merged into one list.
                    val roomReservationsWithEditAllowed = mutableListOf<RoomReservationWithEditAllowed>()
                    it.forEach { entry -> roomReservationsWithEditAllowed.addAll(entry.value) }
                    // toSet drops equal reservations and keeps first-seen order, so a reservation
                    // found under two map entries counts once in the header.
                    val reservations = roomReservationsWithEditAllowed.toSet().toList()
                    _rawData.postValue(reservations)
                    val listItems = mutableListOf<BaseSearchAdapter.ListItem>()
                    // One result picks the singular string; zero or several pick the plural one.
                    val resultMessage = if (reservations.size == 1) {
                        context.getString(R.string.base_search_result, reservations.size.toString())
                    } else {
                        context.getString(R.string.base_search_results, reservations.size.toString())
                    }
                    // The header always comes first. With zero reservations this list holds only
                    // the header; the empty-result row is added only by sortDataList.
                    listItems.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, resultMessage))
                    listItems.addAll(reservations.map { reservation -> BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_APPOINTMENT, reservation, searchQuery.value) })
                    _list.postValue(listItems)
                    // Tells observers that raw data is in place, so filtering by a query now has
                    // something to work on.
                    _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
                }, {
                    // Failures are only logged; list, _rawData and event keep their previous
                    // values.
                    L.e(it)
                }))
    }

    override fun sortDataList() {
        // Nothing is posted while the query or the raw data is null.
        searchQuery.value?.let { searchQuery ->
            val listItems = mutableListOf<BaseSearchAdapter.ListItem>()
            var resultMessage: String
            _rawData.value?.let {
                // Each reservation is turned into one space-joined string and matched
                // case-insensitively as a substring. Dates print in Joda's ISO form in UTC: a
                // start time of 0 becomes 1970-01-01T00:00:00.000Z, so the query "1970-01" matches
                // it. A null field prints as the text null.
                it.filter { (("${it.roomReservationUser?.appointmentName} " +
                        "${DateTime(it.roomReservationUser?.startDate?.time, DateTimeZone.UTC)} " +
                        "${DateTime(it.roomReservationUser?.endDate?.time, DateTimeZone.UTC)} " +
                        "${it.roomReservationUser?.status} " +
                        "${it.user?.fullName} " +
                        "${it.creator?.fullName} " +
                        "${it.roomReservationUser?.realLocation?.address} " +
                        "${it.roomReservationUser?.realLocation?.name}").contains(searchQuery, true)) }.let {

                    resultMessage = if (it.size == 1) {
                        context.getString(R.string.base_search_result, it.size.toString())
                    } else {
                        context.getString(R.string.base_search_results, it.size.toString())
                    }
                    listItems.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, resultMessage))

                    // An empty match still gets the header showing zero results, followed by one
                    // empty-result row.
                    if (it.isEmpty()) {
                        listItems.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null))
                    } else {
                        listItems.addAll(it.map {
                            BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_APPOINTMENT, it, this.searchQuery.value)
                        })
                    }
                }

                // Posted on every call that has raw data, even when the filtered list is
                // unchanged.
                _sortedList.postValue(listItems)

            }
        }
    }
}
