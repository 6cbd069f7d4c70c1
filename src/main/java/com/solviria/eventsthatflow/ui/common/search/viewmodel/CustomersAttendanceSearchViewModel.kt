/*
 * Fetches the seminar's attending and not-attending customers with two requests, joins the results
 * and publishes a header plus one item per customer to list. It also stores the customers in
 * _rawData and posts RAW_DATA_DOWNLOADED. sortDataList filters the stored customers by the current
 * query over name, title, affiliation and attendance status, then publishes the matches to
 * sortedList. Filtering needs the raw data from getDataList, and sortDataList produces nothing
 * before that data arrives.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomerAttendanceDataSource
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter.ListItem
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Allows the underscore-prefixed local names _seminarId and _rawData.
 */
@Suppress("LocalVariableName")
class CustomersAttendanceSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val customerAttendanceRemoteDataSource: CustomerAttendanceDataSource
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    private val _list = MutableLiveData<List<ListItem>>()
    private val _sortedList = MutableLiveData<List<ListItem>>()
    /**
     * Keeps the merged customers so each query is filtered locally.
     */
    private val _rawData = MutableLiveData<List<Customer>>()
    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()

    override val list: LiveData<List<ListItem>> = _list
    override val sortedList: LiveData<List<ListItem>> = _sortedList
    override val event: LiveData<LiveDataEvent<SearchEvent>> = _event

    init {
        // Loading starts at construction, so data may arrive before or after the first query is
        // typed.
        getDataList()
    }

    override fun getDataList(isRemoteFirst: Boolean) {

        // Read once so that both requests use the same seminar id.
        val _seminarId = SeminarUtils.seminarId

        // Attending and not attending customers are fetched separately and merged
        disposables.add(
            Observable.zip(
                customerAttendanceRemoteDataSource.getCompanyMenuCustomers(
                    _seminarId,
                    _seminarId,
                    null,
                    1,
                    9000,
                    false,
                    "Attending",
                    RepositoryStrategy()
                ),
                customerAttendanceRemoteDataSource.getCompanyMenuCustomers(
                    _seminarId,
                    _seminarId,
                    null,
                    1,
                    9000,
                    false,
                    "NotAttending",
                    RepositoryStrategy()
                ),
                BiFunction<List<Customer>, List<Customer>, List<Customer>> { attendings, notAttendings ->
                    attendings + notAttendings
                }
            ).subscribe({
                // The merged list holds attending customers first, then not-attending ones, each
                // in the order its source returned them. A customer present in both lists appears
                // twice.
                val result = mutableListOf<ListItem>()

                result.add(
                    ListItem(
                        BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, when (it.size == 1) {
                            // The singular string is used only for exactly one customer; zero uses
                            // the plural string.
                            true -> context.getString(R.string.base_search_result, it.size.toString())
                            false -> context.getString(R.string.base_search_results, it.size.toString())
                        }
                    )
                )

                result.addAll(it.map { mappedItem ->
                    ListItem(
                        BaseSearchAdapter.TYPE_CUSTOMER_ATTENDANCE,
                        mappedItem,
                        searchQuery.value
                    )
                })

                _list.postValue(result)
                // The raw list is stored for sortDataList, and the event is posted after it.
                _rawData.postValue(it)
                _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
            }, {
                // If either request fails, zip reports the error here and nothing is published.
                L.e(it)
            })
        )
    }

    override fun sortDataList() {
        // Returns without posting while no query is set or raw data has not yet arrived.
        val query = searchQuery.value ?: return
        val result = mutableListOf<ListItem>()

        // The local _rawData is not in scope in its own initializer, so the right side reads the
        // stored field.
        val _rawData = _rawData.value?.filter {
                    it.run {
                        // fullName is matched directly, while a null title, affiliation or
                        // attendance status never matches, because "== true" turns null into
                        // false. For example, query "lee" matches fullName "Ann Lee" even when the
                        // title is null.
                        fullName.contains(query, true) || title?.contains(
                            query,
                            true
                        ) == true || affiliation?.contains(query, true) == true || attendanceStatus?.contains(
                            query,
                            true
                        ) == true
                    }
        } ?: return

        result.add(
            ListItem(
                BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, when (_rawData.size == 1) {
                    true -> context.getString(R.string.base_search_result, _rawData.size.toString())
                    false -> context.getString(R.string.base_search_results, _rawData.size.toString())
                }
            )
        )

        when (_rawData.isEmpty()) {
            // No matches gives the header "0 results" plus one empty-state item.
            true -> result.add(ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null))
            false -> {
                result.addAll(
                    _rawData.map {
                        ListItem(
                            BaseSearchAdapter.TYPE_CUSTOMER_ATTENDANCE,
                            it,
                            searchQuery.value
                        )
                    }
                )
            }
        }

        // The filtered result goes only to sortedList, and the full list is left unchanged.
        _sortedList.postValue(result)
    }
}
