/*
 * Loads seminar materials through a use case whose repository strategy carries the isRemoteFirst
 * flag, shows them under a result-count header, and keeps the raw items for local filtering.
 * getDataList publishes the full list, the raw items and a RAW_DATA_DOWNLOADED event. sortDataList
 * filters the stored items against the search query, using a text built from each item's title,
 * type and usedIn. getRegisteredUrl fetches a URL for one item and sends it to observers as a
 * REGISTERED_URL_LOADED event that pairs the URL with the item id. All subscriptions are added to
 * disposables.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.GetMaterialsUseCase
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.PayloadRegisteredUrl
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.utils.L

class MaterialsSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val getAllSeminarMaterialsUseCase: GetMaterialsUseCase,
    private val iPadDataRepository: IpadDataRepository
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    private val _list = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    private val _sortedList = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    /**
     * The last delivered materials, read by sortDataList. This is null until the first successful
     * load reaches the main thread.
     */
    private val _rawData = MutableLiveData<List<MaterialItemViewModel>>()
    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()

    override val list: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _list

    override val sortedList: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _sortedList

    override val event: LiveData<LiveDataEvent<SearchEvent>>
        get() = _event

    init {
        // Calls getDataList without arguments as soon as the view model exists, so isRemoteFirst
        // takes the value the base declaration gives it.
        getDataList()
    }

    override fun getDataList(isRemoteFirst: Boolean) {
        // The strategy is built with successively() and remoteFirst(isRemoteFirst), so the
        // caller's flag reaches the repository through these params.
        disposables.add(
            getAllSeminarMaterialsUseCase.react(
                GetMaterialsUseCase.Params(
                    RepositoryStrategy.Builder()
                        .successively()
                        .remoteFirst(isRemoteFirst)
                        .build()
                )
            )
                .subscribe(
                    { data ->
                        val formattedList = mutableListOf<BaseSearchAdapter.ListItem>()

                        formattedList.add(
                            BaseSearchAdapter.ListItem(
                                BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, // header with result count
                                if (data.size == 1) {
                                    context.getString(
                                        R.string.base_search_result,
                                        data.size.toString()
                                    )
                                } else {
                                    context.getString(
                                        R.string.base_search_results,
                                        data.size.toString()
                                    )
                                }
                            )
                        )
                        // No empty-state row is added here, unlike sortDataList, so a load with no
                        // materials shows only the header.
                        formattedList.addAll(data.map {
                            BaseSearchAdapter.ListItem(
                                BaseSearchAdapter.TYPE_MATERIAL, // material row
                                it,
                                searchQuery.value
                            )
                        })

                        // postValue is applied later on the main thread. Filtering reads
                        // _rawData.value, which changes only then.
                        _list.postValue(formattedList)
                        _rawData.postValue(data)
                        _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
                    },
                    { L.e(it) }
                )
        )
    }

    override fun sortDataList() {
        searchQuery.value?.let { query ->
            val filteredList = mutableListOf<BaseSearchAdapter.ListItem>()

            // The three fields are joined with spaces and matched case-insensitively, so a query
            // can span them. For example, title "Guide" and type "PDF" give "Guide PDF …", which
            // matches "de pd".
            _rawData.value?.filter {
                "${it.title} ${it.type} ${it.usedIn}".contains(query, true)
            }?.let {
                filteredList.add(
                    BaseSearchAdapter.ListItem(
                        BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, // header with result count
                        if (it.size == 1) {
                            context.getString(
                                R.string.base_search_result,
                                it.size.toString()
                            )
                        } else {
                            context.getString(
                                R.string.base_search_results,
                                it.size.toString()
                            )
                        }
                    )
                )
                // No matches still yields the header with "0" and one empty-state row with no data
                // and no query.
                if (it.isEmpty()) {
                    filteredList.add(
                        BaseSearchAdapter.ListItem(
                            BaseSearchAdapter.TYPE_ITEM_EMPTY, // empty result
                            null,
                            null
                        )
                    )
                } else {
                    filteredList.addAll(it.map { material ->
                        BaseSearchAdapter.ListItem(
                            BaseSearchAdapter.TYPE_MATERIAL, // material row
                            material,
                            searchQuery.value
                        )
                    })
                }

                _sortedList.postValue(filteredList)
            }
        }
    }

    override fun getRegisteredUrl(itemId: Long) {
        // Only the item id is given to the repository; the two other arguments are passed as null.
        disposables.add(
            iPadDataRepository.getRegisteredUrl(itemId, null, null)
                .subscribe(
                    {
                        // Assigning value instead of calling postValue updates observers at once,
                        // and LiveData allows this only on the main thread.
                        _event.value =
                            LiveDataEvent(
                                SearchEvent.REGISTERED_URL_LOADED.apply {
                                    // Pairs the fetched URL with the item id it was requested for.
                                    payload = PayloadRegisteredUrl(itemId, it)
                                }
                            )
                    },
                    { L.e(it) }
                )
        )
    }
}
