/*
 * Loads every facilitator through a use case, then publishes a count header followed by one
 * speaker item per facilitator on `list`. It keeps the unfiltered facilitators in `_rawData` and
 * raises `RAW_DATA_DOWNLOADED` after posting both. `sortDataList` later filters `_rawData` by
 * `searchQuery` into `sortedList`, and does nothing until both a query and loaded data exist.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.GetFacilitatorsUseCase
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter.ListItem
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L

class SpeakersSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val getFacilitatorsUseCase: GetFacilitatorsUseCase
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    private val _list = MutableLiveData<List<ListItem>>()
    private val _sortedList = MutableLiveData<List<ListItem>>()
    /**
     * The last fetched facilitators, which are the input that `sortDataList` filters.
     */
    private val _rawData = MutableLiveData<List<Facilitator>>()
    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()

    override val list: LiveData<List<ListItem>> = _list
    override val sortedList: LiveData<List<ListItem>> = _sortedList
    override val event: LiveData<LiveDataEvent<SearchEvent>> = _event

    /**
     * Fetches as soon as the view model is constructed, so results are ready without a separate
     * call.
     */
    init {
        getDataList()
    }

    /**
     * The use case is called only with `Unit`, so this fetch is the same whatever `isRemoteFirst`
     * holds. Errors are only logged and leave the earlier data in place.
     */
    override fun getDataList(isRemoteFirst: Boolean) {
        disposables.add(
            getFacilitatorsUseCase.react(Unit)
                .subscribe({ data ->
                    val listItems = ArrayList<ListItem>()
                    // With 1 facilitator the header uses `base_search_result`; with 0 or 2 or more
                    // it uses `base_search_results`.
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
                    // The query at load time is stored in each item together with the facilitator.
                    listItems.addAll(
                        data.map { speaker ->
                            ListItem(
                                BaseSearchAdapter.TYPE_SPEAKER, // speaker item
                                speaker,
                                searchQuery.value
                            )
                        }
                    )
                    _list.postValue(listItems)
                    // Posted after `list` but before the event, so the event comes after both
                    // values.
                    _rawData.postValue(data)
                    _event.postValue(
                        LiveDataEvent(
                            SearchEvent.RAW_DATA_DOWNLOADED
                        )
                    )
                }, { t -> L.e(t) })
        )
    }

    /**
     * Does nothing if the query is null or nothing has loaded yet. A facilitator matches when its
     * full name, title and company, joined by spaces, contain the query, ignoring case. So "lead
     * data" matches a title ending in "Lead" followed by a company starting with "Data".
     */
    override fun sortDataList() {
        searchQuery.value?.let { queryString ->
            val listItems = ArrayList<ListItem>()
            _rawData.value?.let { data ->
                data.filter { speaker ->
                    "${speaker.fullName} ${speaker.title} ${speaker.company}".contains(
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
                        // No matches give a header with count 0 and one `TYPE_ITEM_EMPTY` row
                        // instead of speaker items.
                        if (result.isEmpty()) add(
                            ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null) // no result item
                        )
                        else addAll(
                            result.map { speaker ->
                                ListItem(
                                    BaseSearchAdapter.TYPE_SPEAKER, // speaker item
                                    speaker,
                                    searchQuery.value
                                )
                            }
                        )
                    }
                    // Filtered output goes only to `sortedList`, so the full `list` stays
                    // available for showing every speaker again.
                    _sortedList.postValue(listItems)
                }
            }
        }
    }

}
