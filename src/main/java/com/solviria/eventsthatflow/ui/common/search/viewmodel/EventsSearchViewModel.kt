/*
 * Loads the seminar items once at construction and shows them as a count header plus one event row
 * each, keeping the raw items so searches filter locally. sortDataList matches the current
 * searchQuery against text built from each item and publishes into sortedList. changeSeminar
 * switches the selected seminar and reports the outcome through event. Filtering depends on
 * getDataList having delivered its data first.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.ChangeSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSeminarItemsUseCase
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.helpers.date
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Unit

class EventsSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val getSeminarItemsUseCase: GetSeminarItemsUseCase,
    private val changeSeminarUseCase: ChangeSeminarUseCase
) : BaseSearchViewModel(context, source, searchCacheRepository) {
    private val _list: MutableLiveData<List<BaseSearchAdapter.ListItem>> = MutableLiveData()
    private val _sortedList: MutableLiveData<List<BaseSearchAdapter.ListItem>> = MutableLiveData()
    /**
     * Unfiltered result of the last successful load; this is the only source sortDataList reads.
     */
    private val _rawData = MutableLiveData<List<SeminarItem>>()
    private val _event: MutableLiveData<LiveDataEvent<SearchEvent>> = MutableLiveData()
    override val list: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _list
    override val sortedList: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _sortedList
    override val event: LiveData<LiveDataEvent<SearchEvent>>
        get() = _event

    init {
        // Starts the load at construction, so the screen can observe list without calling
        // getDataList itself.
        getDataList()
    }

    override fun getDataList(isRemoteFirst: Boolean) {
        // The use case is given Unit as its parameter. The subscription goes into disposables, and
        // a failure is only logged, leaving list, _rawData and event untouched, so later searches
        // find no data.
        disposables.add(
            (getSeminarItemsUseCase.react(Unit))
                .subscribe({ list: List<SeminarItem> ->
                    val list1: ArrayList<BaseSearchAdapter.ListItem> = ArrayList()
                    // Exactly one item selects the singular string; any other count, including 0,
                    // selects the plural.
                    val string: String = if (list.size == 1) {
                        context.getString(R.string.base_search_result, list.size.toString())
                    } else {
                        context.getString(R.string.base_search_results, list.size.toString())
                    }
                    // 200: header row, 208: event row
                    list1.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, headerText = string))
                    list1.addAll(list.map {
                        BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_EVENT,
                            item = it,
                            searchString = searchQuery.value
                        )
                    })
                    // postValue allows delivery from a background thread. RAW_DATA_DOWNLOADED is
                    // posted after both lists so an observer can filter the cache.
                    _list.postValue(list1)
                    _rawData.postValue(list)
                    _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
                }, { L.e(it) })
        )
    }

    override fun sortDataList() {
        // Does nothing until a query exists and _rawData.value has been set on the main thread.
        searchQuery.value?.also { query ->
            val list = ArrayList<BaseSearchAdapter.ListItem>()
            _rawData.value?.also { rawData ->
                rawData.filter {
                    // Joins name, date and location name with single spaces, using blanks for
                    // nulls, and matches case-insensitively, so a query can span fields. Name
                    // "Expo" with location "Hall" and no date gives "Expo  Hall". The query "expo"
                    // matches that text, but "expo hall" does not because of the double space.
                    val string = "${it.name} ${it.date ?: ""} ${it.location?.name ?: ""}"
                    string.contains(query, true)
                }.also {
                    val string = if (it.size == 1) {
                        context.getString(R.string.base_search_result, it.size.toString())
                    } else {
                        context.getString(R.string.base_search_results, it.size.toString())
                    }
                    list.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, headerText = string))

                    // With no matches the header still shows the plural count for 0, followed by a
                    // single TYPE_ITEM_EMPTY row.
                    if (!it.isNullOrEmpty())
                        list.addAll(it.map { event ->
                            BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_EVENT,
                                item = event,
                                searchString = searchQuery.value
                            )
                        })
                    // 201: empty result row
                    else list.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null))
                    _sortedList.postValue(list)
                }
            }
        }
    }

    /**
     * Runs the change on the io scheduler and observes on the main thread, which setting
     * _event.value directly requires. Success and failure share the event LiveData with
     * RAW_DATA_DOWNLOADED. LiveData keeps only its latest value, so an event not yet observed is
     * replaced by the next one.
     */
    override fun changeSeminar(seminarId: Long) {
        disposables.add(
            changeSeminarUseCase.changeSeminar(seminarId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    L.d("change seminar complete")
                    _event.value = LiveDataEvent(SearchEvent.CHANGE_EVENT_SUCCESS)
                }, {
                    L.e("change seminar error $it")
                    _event.value = LiveDataEvent(SearchEvent.CHANGE_EVENT_FAILURE)
                })
        )
    }
}
