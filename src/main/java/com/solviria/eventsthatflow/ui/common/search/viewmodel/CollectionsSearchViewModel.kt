/*
 * Loads activities and a category list once, when the view model is created. It copies category
 * names onto each activity and publishes a header plus one item per activity to list. It also
 * stores the activities in _rawData and posts RAW_DATA_DOWNLOADED. sortDataList then filters the
 * stored activities by the current query and publishes the matches to sortedList. It needs
 * getDataList to have delivered data first and does nothing before then.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter.ListItem
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.rxkotlin.Observables

class CollectionsSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val repository: CatalogRepository,
    private val programId: Long?
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    private val _list = MutableLiveData<List<ListItem>>()
    private val _sortedList = MutableLiveData<List<ListItem>>()
    /**
     * Holds the loaded activities so each new query is filtered locally, with no new fetch.
     */
    private val _rawData = MutableLiveData<List<ActivityItem>>()
    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()

    override val list: LiveData<List<ListItem>> = _list
    override val sortedList: LiveData<List<ListItem>> = _sortedList
    override val event: LiveData<LiveDataEvent<SearchEvent>> = _event

    init {
        getDataList()
    }

    override fun getDataList(isRemoteFirst: Boolean) {

        // -1 means no program: search all activities and categories
        val pId = programId ?: -1L

        // zip waits for one emission from each source and pairs them. With no program it pairs
        // getActivities with getAllCategoryLocal; otherwise it pairs getCatalog with
        // getCatalogLocal for that program.
        disposables.add(
            Observables.zip(
                if (pId == -1L) repository.getActivities(
                    seminarId = SeminarUtils.seminarId
                ) else repository.getCatalog(programID = pId),
                if (pId == -1L) repository.getAllCategoryLocal() else repository.getCatalogLocal(
                    programID = pId, seminarId = SeminarUtils.seminarId, includeProgramActivities = true
                )
            ) { catalog, category ->
                Pair(catalog, category)
            }.subscribe({
                // The activity objects are changed in place, so the names reach both the list
                // items and _rawData, where sortDataList searches them. Categories with no
                // matching id keep their current name.
                for (item in it.first) {
                    for (activityCategory in item.catalogCategories) {
                        // If two categories share an id, the first match wins.
                        it.second.firstOrNull { category -> category.catalogCategoryId == activityCategory.catalogCategoryId }
                            ?.let { category -> activityCategory.name = category.name }
                    }
                }

                val result = mutableListOf<ListItem>()

                result.add(
                    ListItem(
                        BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, when (it.first.size == 1) {
                            true -> context.getString(R.string.base_search_result, it.first.size.toString())
                            false -> context.getString(R.string.base_search_results, it.first.size.toString())
                        }
                    )
                )

                // Unlike sortDataList, an empty load adds no empty-state item, so the list holds
                // only the header.
                result.addAll(it.first.map { mappedItem ->
                    ListItem(
                        BaseSearchAdapter.TYPE_COLLECTION,
                        mappedItem,
                        searchQuery.value
                    )
                })

                _list.postValue(result)
                _rawData.postValue(it.first)
                // Posted after _rawData, so the event follows the data that sortDataList filters.
                _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
            }, {
                // On any error from either source, nothing is posted: list, raw data and the event
                // stay unset.
                L.e(it)
            })
        )
    }

    override fun sortDataList() {
        // Returns with no output while the query is unset or before raw data has arrived.
        val query = searchQuery.value ?: return
        val result = mutableListOf<ListItem>()

        // Each activity is matched on one string built from the title, topic texts, activity type,
        // skill names and category names. The lists appear in their "[a, b]" form, and the match
        // is a case-insensitive substring test. A query can therefore match across field
        // boundaries.
        val rawList = _rawData.value?.filter {
            "${it.title} ${it.topics.map { t -> t.text }} ${it.activityType} ${it.skills.map { s -> s.name }} ${it.catalogCategories.map { c -> c.name }}".contains(
                query, ignoreCase = true
            )
        } ?: return

        result.add(
            ListItem(
                BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, when (rawList.size == 1) {
                    true -> context.getString(R.string.base_search_result, rawList.size.toString())
                    false -> context.getString(R.string.base_search_results, rawList.size.toString())
                }
            )
        )

        when (rawList.isEmpty()) {
            // An empty match yields the header "0 results" followed by one empty-state item with
            // no data.
            true -> result.add(ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null))
            false -> {
                result.addAll(
                    rawList.map {
                        ListItem(
                            BaseSearchAdapter.TYPE_COLLECTION,
                            it,
                            searchQuery.value
                        )
                    })
            }
        }

        _sortedList.postValue(result)
    }
}
