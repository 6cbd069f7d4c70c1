/*
 * Loads the user's notes of the NOTE type for the shared search screen and filters them by query.
 * Each note is first turned into a ProfileNotesAdapter.ListItem by toListItems. Those items back
 * both the full display list (a count header plus note rows) and _rawData, which sortDataList
 * later filters by searchQuery into sortedList. A RAW_DATA_DOWNLOADED event follows each
 * successful load, and filtering does nothing until both a load and a query exist.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.domain.interactor.content.GetAllContentNotesUseCase
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesAdapter
import com.solviria.eventsthatflow.ui.component.profilenotes.toListItems
import com.solviria.eventsthatflow.utils.L

class ProfileNotesSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val getAllContentNotesUseCase: GetAllContentNotesUseCase,
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    private val _list: MutableLiveData<List<BaseSearchAdapter.ListItem>> = MutableLiveData()
    private val _sortedList: MutableLiveData<List<BaseSearchAdapter.ListItem>> = MutableLiveData()
    /**
     * Holds the converted display items rather than the note models, so filtering reads their
     * title, date and event-name strings.
     */
    private val _rawData: MutableLiveData<List<ProfileNotesAdapter.ListItem>> = MutableLiveData()

    override val list: LiveData<List<BaseSearchAdapter.ListItem>> = _list
    override val sortedList: LiveData<List<BaseSearchAdapter.ListItem>> = _sortedList

    private val _event: MutableLiveData<LiveDataEvent<SearchEvent>> = MutableLiveData()
    override val event: LiveData<LiveDataEvent<SearchEvent>> = _event

    init {
        getDataList()
    }

    override fun getDataList(isRemoteFirst: Boolean) {
        // No schedulers are set, so callbacks run on the thread the use case emits on; postValue
        // accepts updates from any thread. Errors are only logged, so earlier values stay in
        // place.
        disposables.add(
            getAllContentNotesUseCase.react(GetAllContentNotesUseCase.Params(ContentNoteTypes.NOTE))
                .subscribe({ list ->
                    val listItems = list.toListItems(context)
                    val items = mutableListOf<BaseSearchAdapter.ListItem>()

                    // The header count is taken from the loaded notes; exactly one note gives the
                    // singular string, and any other count gives the plural one.
                    val resultString = if (list.size == 1) context.getString(R.string.base_search_result, list.size.toString()) else context.getString(R.string.base_search_results, list.size.toString())

                    // 200: result count header, 213: note row
                    items.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, resultString))
                    items.addAll(listItems.map {
                        // Each row wraps a converted item together with the query as it stood at
                        // load time.
                        BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_PROFILE_NOTE, it, searchQuery.value)
                    })
                    _list.postValue(items)
                    _rawData.postValue(listItems)
                    _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
                }, { err -> L.e(err) })
        )
    }

    override fun sortDataList() {
        // Both guards return silently, leaving sortedList as it was, when there is no query or no
        // loaded items yet.
        val query = searchQuery.value ?: return
        val items = mutableListOf<BaseSearchAdapter.ListItem>()
        val connections = _rawData.value ?: return

        // This is a case-insensitive match on title, date and event name joined by spaces. The
        // query "summit" matches an item whose event name is "Spring Summit", and an empty query
        // keeps all items in order.
        val sorted = connections.filter {
            (it.title + " " + it.dateString + " " + it.eventNameString).contains(query, true)
        }

        val resultString = if (sorted.size == 1) context.getString(R.string.base_search_result, sorted.size.toString()) else context.getString(R.string.base_search_results, sorted.size.toString())

        items.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, resultString))
        // Zero matches yield a zero-count header and one placeholder row.
        if (sorted.isEmpty()) {
            // 201: empty result placeholder
            items.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null))
        } else {

            items.addAll(
                sorted.map {
                    BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_PROFILE_NOTE, it, searchQuery.value)
                }
            )
        }

        _sortedList.postValue(items)
    }
}
