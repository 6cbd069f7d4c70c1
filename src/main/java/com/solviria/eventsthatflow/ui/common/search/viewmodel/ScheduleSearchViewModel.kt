/*
 * Loads event data either as the elective events of one track or as every event of the current
 * seminar. Each load turns the result into a list: a result-count header followed by one item per
 * event. That list is published on `list`, and the `RAW_DATA_DOWNLOADED` event is raised after it.
 * The unfiltered events are also kept in `_rawData`, so `sortDataList` can filter them by
 * `searchQuery` without fetching again. Filtering does nothing until both a query and loaded data
 * are present.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.schedule.GetAllElectiveEventsUseCase
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter.ListItem
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import org.joda.time.DateTime

/**
 * `trackId` is read only when `isElective` is true; a null track id is passed on as -1.
 */
class ScheduleSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val getAllElectiveEventsUseCase: GetAllElectiveEventsUseCase,
    private val eventRepository: EventRepository,
    private val trackId: Long?,
    private val isElective: Boolean
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    private val _list = MutableLiveData<List<ListItem>>()
    private val _sortedList = MutableLiveData<List<ListItem>>()
    /**
     * Holds the last fetched events so that `sortDataList` can filter them without another fetch.
     */
    private val _rawData = MutableLiveData<List<Event>>()
    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()

    override val list: LiveData<List<ListItem>> = _list
    override val sortedList: LiveData<List<ListItem>> = _sortedList
    override val event: LiveData<LiveDataEvent<SearchEvent>> = _event

    /**
     * Starts a load as soon as the view model is built, so `list` fills without any call from the
     * screen.
     */
    init {
        getDataList()
    }

    /**
     * Both sources get the same strategy: successive loading, with the remote source first when
     * `isRemoteFirst` is set. Errors are only logged, so a failed load leaves `list` and
     * `_rawData` as they were.
     */
    override fun getDataList(isRemoteFirst: Boolean) {
        disposables.add(
            (if (isElective) getAllElectiveEventsUseCase.react(
                trackId ?: -1,
                RepositoryStrategy.Builder()
                    .successively()
                    .remoteFirst(isRemoteFirst)
                    .build()
            )
            else eventRepository.getEvents(
                SeminarUtils.getSeminarId(),
                RepositoryStrategy.Builder()
                    .successively()
                    .remoteFirst(isRemoteFirst)
                    .build()
            ))
                .subscribe({ data ->
                    _rawData.postValue(data)
                    // The header picks its string by count: 1 event uses `base_search_result`,
                    // while 0 or 3 events use `base_search_results`, with the count passed as
                    // text.
                    val listItems = ArrayList<ListItem>()
                    listItems.add(
                        ListItem(
                            BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, // result count header
                            if (data.size == 1) context.getString(
                                R.string.base_search_result,
                                data.size.toString()
                            )
                            else context.getString(
                                R.string.base_search_results,
                                data.size.toString()
                            )
                        )
                    )
                    // Each item carries the query as it stood when the data arrived.
                    listItems.addAll(
                        data.map { schedule ->
                            ListItem(
                                BaseSearchAdapter.TYPE_SCHEDULE, // event item
                                schedule,
                                searchQuery.value
                            )
                        }
                    )
                    _list.postValue(listItems)
                    _event.postValue(
                        LiveDataEvent(
                            SearchEvent.RAW_DATA_DOWNLOADED
                        )
                    )
                }, { t -> L.e(t) })
        )
    }

    /**
     * Returns without posting anything when `searchQuery` is null or no data has been loaded.
     * Matching is a case-insensitive substring test on name, speakers, location and the start and
     * end `DateTime` text, joined by single spaces. Because of the join, a query can run across
     * two fields, for example the end of the name and the start of the location.
     */
    override fun sortDataList() {
        searchQuery.value?.let { queryString ->
            val listItems = ArrayList<ListItem>()
            // Reads `.value`, so data posted with `postValue` becomes visible here only after it
            // has been applied on the main thread.
            _rawData.value?.let { data ->
                data.filter { event ->
                    "${event.name} ${event.speakers} ${event.location} ${DateTime(event.startDateTime)} ${DateTime(event.endDateTime)}".contains(
                        queryString,
                        ignoreCase = true
                    )
                }.let { result ->
                    with (listItems) {
                        add(
                            ListItem(
                                BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, // result count header
                                if (result.size == 1) context.getString(
                                    R.string.base_search_result,
                                    result.size.toString()
                                )
                                else context.getString(
                                    R.string.base_search_results,
                                    result.size.toString()
                                )
                            )
                        )
                        // An empty result still gets a header showing a count of 0, then one
                        // `TYPE_ITEM_EMPTY` placeholder. The full list built in `getDataList`
                        // never adds this placeholder.
                        if (result.isEmpty()) add(
                            ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null) // no result item
                        )
                        else addAll(
                            result.map { schedule ->
                                ListItem(
                                    BaseSearchAdapter.TYPE_SCHEDULE, // event item
                                    schedule,
                                    searchQuery.value
                                )
                            }
                        )
                    }
                    // Filtered results go to `sortedList`, so the unfiltered `list` stays as it
                    // was for when the search is cleared.
                    _sortedList.postValue(listItems)
                }
            }
        }
    }

}
