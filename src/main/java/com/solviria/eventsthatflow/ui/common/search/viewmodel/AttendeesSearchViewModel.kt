/*
 * Loads the current seminar's attendees, publishes a counted list of them, and filters it by the
 * search query on name, company and position. getDataList stores the attendees in _rawData, posts
 * the full list, then posts RAW_DATA_DOWNLOADED. sortDataList filters _rawData against searchQuery
 * into _sortedList and does nothing until both have values.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

class AttendeesSearchViewModel(private val context: Context, source: Source, searchCacheRepository: BaseSearchRepository, private val userRepository: UserRepository) : BaseSearchViewModel(context, source, searchCacheRepository) {
    private val _list = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    override val list: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _list

    private val _sortedList = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    override val sortedList: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _sortedList

    /**
     * Attendees from the latest successful load; this is the only input sortDataList filters.
     */
    private val _rawData = MutableLiveData<List<SeminarUser>>()

    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()
    override val event: LiveData<LiveDataEvent<SearchEvent>>
        get() = _event

    init {
        // The first load runs at construction, before any query is typed.
        getDataList()
    }

    // Item types: 200 = result count header, 201 = empty result, 204 = attendee item
    override fun getDataList(isRemoteFirst: Boolean) {
        // The strategy here only sets remoteFirst, unlike the chained successively strategy used
        // for reservations.
        disposables.add(userRepository.getAttendees(null, SeminarUtils.seminarId, 1, 9000, "",
                RepositoryStrategy.Builder().remoteFirst(isRemoteFirst).build())
                .filter {
                    // Emissions whose result is not Success are dropped silently, so list,
                    // _rawData and event are left unchanged for them.
                    it.result is Result.Success<*>
                }
                .map {
                    (it.result as Result.Success<*>).data as List<SeminarUser>
                }
                .subscribe({
                    // The attendees are stored as delivered, with no deduplication, so repeated
                    // entries each count in the header.
                    _rawData.postValue(it)
                    val listItems = mutableListOf<BaseSearchAdapter.ListItem>()
                    val resultMessage = if (it.size == 1) {
                        context.getString(R.string.base_search_result, it.size.toString())
                    } else {
                        context.getString(R.string.base_search_results, it.size.toString())
                    }
                    listItems.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, resultMessage))
                    // As with reservations, an empty load yields only the header row.
                    listItems.addAll(it.map { BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_ATTENDEE, it, searchQuery.value) })
                    _list.postValue(listItems)
                    _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
                }, {
                    // Errors are logged and nothing is posted.
                    L.e(it)
                }))
    }

    override fun sortDataList() {
        // A null query or a null raw list leaves _sortedList untouched.
        searchQuery.value?.let { searchQuery ->
            val listItems = mutableListOf<BaseSearchAdapter.ListItem>()
            var resultMessage: String
            _rawData.value?.let {
                // Matching is a case-insensitive substring test over "fullName company position".
                // For example, the query "eng" matches an attendee whose position is Engineer. A
                // null field becomes the text null.
                it.filter { "${it.fullName} ${it.company} ${it.position}".contains(searchQuery, true) }.let {
                    resultMessage = if (it.size == 1) {
                        context.getString(R.string.base_search_result, it.size.toString())
                    } else {
                        context.getString(R.string.base_search_results, it.size.toString())
                    }
                    listItems.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, resultMessage))

                    if (it.isEmpty()) {
                        // Zero matches give the header with zero results plus one empty-result
                        // row.
                        listItems.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null))
                    } else {
                        listItems.addAll(it.map {
                            BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_ATTENDEE, it, this.searchQuery.value)
                        })
                    }
                }

                // The header plus matches, or the header plus the empty row, is posted for each
                // filter run.
                _sortedList.postValue(listItems)
            }
        }
    }
}
