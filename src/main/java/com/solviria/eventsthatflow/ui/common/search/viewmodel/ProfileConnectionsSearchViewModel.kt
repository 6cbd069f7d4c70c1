/*
 * Loads one user's profile connections for the shared search screen and filters them as the query
 * changes. Construction starts the load. A successful result is published as the full display list
 * (a count header plus one row per connection), kept unfiltered in _rawData, and followed by a
 * RAW_DATA_DOWNLOADED event. sortDataList filters _rawData by searchQuery into sortedList, so it
 * does nothing until both a load and a query exist.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.connections.GetProfileConnectionsUseCase
import com.solviria.eventsthatflow.domain.model.UserConnectionModel
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileConnectionsSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val userId: Long,
    private val getProfileConnectionsUseCase: GetProfileConnectionsUseCase
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    private val _list: MutableLiveData<List<BaseSearchAdapter.ListItem>> = MutableLiveData()
    private val _sortedList: MutableLiveData<List<BaseSearchAdapter.ListItem>> = MutableLiveData()
    /**
     * Holds the unfiltered connections from the last successful load, and is the only input that
     * sortDataList filters.
     */
    private val _rawData: MutableLiveData<List<UserConnectionModel>> = MutableLiveData()

    override val list: LiveData<List<BaseSearchAdapter.ListItem>> = _list
    override val sortedList: LiveData<List<BaseSearchAdapter.ListItem>> = _sortedList

    private val _event: MutableLiveData<LiveDataEvent<SearchEvent>> = MutableLiveData()
    override val event: LiveData<LiveDataEvent<SearchEvent>> = _event

    init {
        getDataList()
    }

    override fun getDataList(isRemoteFirst: Boolean) {
        // The subscription is tracked in disposables; the work runs on the IO scheduler and
        // results arrive on the main thread. Errors are only logged, so earlier values stay in
        // place.
        disposables.add(
            getProfileConnectionsUseCase.react(
                GetProfileConnectionsUseCase.Params(
                    userId = userId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userConnections ->
                        val items = mutableListOf<BaseSearchAdapter.ListItem>()

                        // A single connection picks the singular string; any other count, zero
                        // included, picks the plural one.
                        val resultString = if (userConnections.size == 1) context.getString(R.string.base_search_result, userConnections.size.toString()) else context.getString(R.string.base_search_results, userConnections.size.toString())

                        // 200: result count header, 215: connection row
                        items.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, resultString))
                        // Each row carries the query as it stood at load time, which may be null.
                        items.addAll(userConnections.map { BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_PROFILE_CONNECTION, it, searchQuery.value) })
                        _list.postValue(items)
                        _rawData.postValue(userConnections)
                        _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
                    },
                    { err -> L.e(err) }
                )
        )
    }

    override fun sortDataList() {
        // Returns without posting anything when no query is set or when no loaded list has been
        // applied yet.
        val query = searchQuery.value ?: return
        val items = mutableListOf<BaseSearchAdapter.ListItem>()
        val connections: List<UserConnectionModel> = _rawData.value ?: return

        // This is a case-insensitive substring match on name, position and company joined by
        // spaces, so a query may span fields: with position "Lead" and a company starting "Data",
        // the query "lead data" matches. An empty query keeps every connection in loaded order.
        val sorted = connections.filter {
            (it.seminarUser.fullName + " " + it.seminarUser.position + " " + it.seminarUser.company).contains(query, true)
        }

        val resultString = if (sorted.size == 1) context.getString(R.string.base_search_result, sorted.size.toString()) else context.getString(R.string.base_search_results, sorted.size.toString())

        items.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, resultString))
        // When nothing matches, the list gets a zero-count header plus one placeholder row.
        if (sorted.isEmpty()) {
            // 201: empty result placeholder
            items.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null))
        } else {
            items.addAll(
                sorted.map { BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_PROFILE_CONNECTION, it, searchQuery.value) }
            )
        }

        // Only sortedList changes; list keeps the full load result.
        _sortedList.postValue(items)
    }
}
