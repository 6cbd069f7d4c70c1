/*
 * Loads up to 500 customers once, when the view model is built, and turns them into a count header
 * plus one customer row each for the search list. The unfiltered customers are kept so that later
 * searches filter locally without loading again. getDataList fills list and the raw cache, then
 * signals RAW_DATA_DOWNLOADED. sortDataList reads that cache and the base class's current
 * searchQuery and publishes into sortedList, so filtering yields nothing until a load has
 * delivered its data.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.api.model.customers.RoomReservationUserStatuses
import com.solviria.eventsthatflow.domain.interactor.GetCompanyCustomersUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCustomersUseCase
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L

class CustomersSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val getCompanyCustomersUseCase: GetCompanyCustomersUseCase,
    private val getCustomersUseCase: GetCustomersUseCase,
    private val isCompany: Boolean
) : BaseSearchViewModel(context, source, searchCacheRepository) {
    private val _list: MutableLiveData<List<BaseSearchAdapter.ListItem>> = MutableLiveData()
    private val _sortedList: MutableLiveData<List<BaseSearchAdapter.ListItem>> = MutableLiveData()
    /**
     * Unfiltered customers from the last successful load; this is the only input sortDataList
     * filters.
     */
    private val _rawData = MutableLiveData<List<Customer>>()
    private val _event: MutableLiveData<LiveDataEvent<SearchEvent>> = MutableLiveData()
    override val list: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _list
    override val sortedList: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _sortedList
    override val event: LiveData<LiveDataEvent<SearchEvent>>
        get() = _event

    init {
        // Loading starts at construction, so observers of list and event can get data before any
        // search is typed.
        getDataList()
    }

    override fun getDataList(isRemoteFirst: Boolean) {
        // isCompany picks the use case: true calls GetCustomersUseCase, false calls
        // GetCompanyCustomersUseCase with the statuses from RoomReservationUserStatuses.toList().
        // Both get the numeric arguments 1 and 500. The subscription is kept in disposables, and a
        // failure is only logged, leaving list and the cache unset.
        disposables.add(
            (if (isCompany)
                getCustomersUseCase.react(GetCustomersUseCase.Params("", 1, 500, false))
            else getCompanyCustomersUseCase.react(
                GetCompanyCustomersUseCase.Params("", 1, 500, RoomReservationUserStatuses.toList())
            ))
                .subscribe({ list: List<Customer> ->
                    val list1: ArrayList<BaseSearchAdapter.ListItem> = ArrayList()
                    // Only a count of exactly 1 takes the singular string. Both 0 and 3 take
                    // base_search_results; for 3 customers it is formatted with "3".
                    val string: String = if (list.size == 1) {
                        context.getString(R.string.base_search_result, list.size.toString())
                    } else {
                        context.getString(R.string.base_search_results, list.size.toString())
                    }
                    // 200: header row, 202: customer row
                    list1.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, headerText = string))
                    list1.addAll(list.map {
                        // searchString is captured now, so these rows keep the query as it was at
                        // load time rather than later edits.
                        BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_CUSTOMER,
                            item = it,
                            searchString = searchQuery.value
                        )
                    })
                    // postValue lets this run off the main thread. The event is posted after the
                    // list and raw data so an observer reacting to RAW_DATA_DOWNLOADED can filter
                    // the cache.
                    _list.postValue(list1)
                    _rawData.postValue(list)
                    _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
                }, { L.e(it) })
        )
    }

    override fun sortDataList() {
        // Publishes nothing while there is no query or _rawData.value is still null. postValue
        // sets value only once the main thread handles it, so a call made straight after loading
        // can still see null.
        searchQuery.value?.also { query ->
            val list = ArrayList<BaseSearchAdapter.ListItem>()
            _rawData.value?.also { rawData ->
                rawData.filter {
                    // Case-insensitive match on fullName, title or affiliation. The nullable
                    // fields need == true so a null counts as no match; for example, query "ab"
                    // matches title "Lab".
                    it.fullName.contains(query, true) ||
                            it.title?.contains(query, true) == true ||
                            it.affiliation?.contains(query, true) == true
                }.also {
                    val string = if (it.size == 1) {
                        context.getString(R.string.base_search_result, it.size.toString())
                    } else {
                        context.getString(R.string.base_search_results, it.size.toString())
                    }
                    list.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, headerText = string))

                    // An empty result still gets the header, showing the plural count for 0,
                    // followed by one TYPE_ITEM_EMPTY row instead of customer rows.
                    if (!it.isNullOrEmpty())
                        list.addAll(it.map { customer ->
                            BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_CUSTOMER,
                                item = customer,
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
}
