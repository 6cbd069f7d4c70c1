/*
 * Keeps a search history for each user and each screen and exposes it, along with the screen
 * status and the current query, as LiveData for a search screen. The Source given at construction
 * picks the key the repository stores history under and the hint text shown in the history header.
 * Subclasses provide the result lists and the loading and sorting; this base loads history once
 * when built. Adding, clearing and loading history each subscribe to the repository, keep the
 * subscription in disposables, and only log errors.
 */
package com.solviria.eventsthatflow.ui.common.search

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.ui.common.search.holders.SearchHistoryHeaderViewHolder
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.common.search.models.Status
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

/**
 * context is used only to resolve the history header hint strings.
 */
abstract class BaseSearchViewModel(
    private val context: Context,
    private val source: Source,
    private val searchCacheRepository: BaseSearchRepository
) : BaseViewModel() {

    abstract val event: LiveData<LiveDataEvent<SearchEvent>>
    abstract val list: LiveData<List<BaseSearchAdapter.ListItem>>
    abstract val sortedList: LiveData<List<BaseSearchAdapter.ListItem>>

    private val _searchHistoryList = MutableLiveData<List<BaseSearchAdapter.ListItem>>()

    /**
     * _searchHistoryList is declared above this block, so it is already assigned when the first
     * history load starts.
     */
    init {
        getSearchHistory()
    }

    val searchHistoryList: LiveData<List<BaseSearchAdapter.ListItem>> = _searchHistoryList

    private val _status = MutableLiveData<Status>()
    val status: LiveData<Status> = _status

    private val _searchQuery = MutableLiveData<String>()
    val searchQuery: LiveData<String> = _searchQuery

    abstract fun getDataList(isRemoteFirst: Boolean = false)
    abstract fun sortDataList()

    /**
     * Open hooks that do nothing by default; a subclass overrides only the ones its screen uses.
     */
    open fun goToLeadDetails(lead: LeadListItem) {}
    open fun changeSeminar(seminarId: Long) {}
    open fun getRegisteredUrl(itemId: Long) {}
    open fun loadVenueDetails(venueId: String, venuePhotoUrl: String?) {}

    /**
     * Saves the query under the current user id and source key and ignores the result. The shown
     * history is not reloaded here, so getSearchHistory has to run for the new entry to appear.
     */
    fun addToSearchHistory(searchQuery: String) {
        disposables.add(
            searchCacheRepository.addToSearchHistory(AuthUtils.getUserId(), getSource(), searchQuery)
                .subscribe({}, { L.e(it) })
        )
    }

    fun clearSearchHistory() {
        disposables.add(
            searchCacheRepository.clearSearchHistory(AuthUtils.getUserId(), getSource())
                .subscribe({
                    // Only a true result clears the list; it is emptied at once and then reloaded
                    // so the header and empty placeholder rows come back.
                    if (it) {
                        _searchHistoryList.postValue(listOf())
                        getSearchHistory()
                    }
                }, { L.e(it) })
        )
    }

    /**
     * Each emission also posts SHOW_HISTORY, so loading or clearing history switches the screen
     * back to history view. The header's flag is searchHistoryList.isNotEmpty(). For example,
     * three stored entries give four rows (header plus three items), and an empty history gives
     * two rows (header plus placeholder).
     */
    fun getSearchHistory() {
        disposables.add(
            searchCacheRepository.getSearchHistory(AuthUtils.getUserId(), getSource())
                .subscribe({ searchHistoryList ->
                    _status.postValue(Status.SHOW_HISTORY)
                    val list = ArrayList<BaseSearchAdapter.ListItem>()
                    // 100: history header row
                    list.add(
                        BaseSearchAdapter.ListItem(
                            BaseSearchAdapter.TYPE_HEADER_HISTORY_ITEM,
                            SearchHistoryHeaderViewHolder.HistoryHeaderDataClass(
                                searchHistoryList.isNotEmpty(),
                                getHistoryHeaderHint(context)
                            ),
                            null
                        )
                    )
                    if (searchHistoryList.isEmpty()) {
                        // 102: placeholder row for an empty history
                        list.add(
                            BaseSearchAdapter.ListItem(
                                BaseSearchAdapter.TYPE_HISTORY_EMPTY, null, null
                            )
                        )
                    } else {
                        // 101: one row per history entry
                        list.addAll(
                            searchHistoryList.map {
                                BaseSearchAdapter.ListItem(
                                    BaseSearchAdapter.TYPE_HISTORY_ITEM, it.item, null
                                )
                            }
                        )
                    }
                    // postValue lets the subscription emit on any thread; observers get the list
                    // later on the main thread, and only the last of several quick posts.
                    _searchHistoryList.postValue(list)
                }, { L.e(it) })
        )
    }

    /**
     * Status changes are posted, so observers see them asynchronously, not right after this
     * returns.
     */
    fun setStatusToShowFilteredData() {
        _status.postValue(Status.SHOW_FILTERED_ITEM_LIST)
    }

    fun setStatusToShowHistory() {
        _status.postValue(Status.SHOW_HISTORY)
    }

    fun setSearchQuery(query: String) {
        _searchQuery.postValue(query)
    }

    /**
     * The repository gets this string together with the user id for every add, clear and load.
     * Renaming a value therefore changes which stored history a screen reads. Both when blocks are
     * expressions over every Source value, so a new Source will not compile until each block
     * covers it.
     */
    private fun getSource(): String {
        return when (source) {
            Source.CUSTOMERS -> "source_customers"
            Source.SCHEDULE -> "source_schedule"
            Source.ATTENDEES -> "source_attendee"
            Source.APPOINTMENT -> "source_appointment"
            Source.COLLECTIONS -> "source_collections"
            Source.MATERIALS -> "source_materials"
            Source.EVENTS -> "source_events"
            Source.CUSTOMERS_ATTENDANCE -> "source_customers_attendance"
            Source.EXPLORE -> "source_explore"
            Source.LEADS -> "source_leads"
            Source.SPEAKERS -> "source_speakers"
            Source.PROFILE_NOTES -> "source_profile_notes"
            Source.FEED_ITEMS -> "source_feed_items"
            Source.PROFILE_CONNECTIONS -> "source_profile_connections"
        }
    }

    /**
     * ATTENDEES reuses the customers hint text. The context parameter shadows the constructor
     * property of the same name.
     */
    private fun getHistoryHeaderHint(context: Context): String {
        return when (source) {
            Source.CUSTOMERS -> context.getString(R.string.search_history_header_text_customers)
            Source.SCHEDULE -> context.getString(R.string.search_history_header_text_schedule)
            Source.ATTENDEES -> context.getString(R.string.search_history_header_text_customers)
            Source.APPOINTMENT -> context.getString(R.string.search_history_header_text_appointment)
            Source.COLLECTIONS -> context.getString(R.string.search_history_header_text_collection)
            Source.MATERIALS -> context.getString(R.string.search_history_header_text_material)
            Source.EVENTS -> context.getString(R.string.search_history_header_text_event)
            Source.CUSTOMERS_ATTENDANCE -> context.getString(R.string.search_history_header_text_customers_attendance)
            Source.EXPLORE -> context.getString(R.string.search_history_header_text_explore)
            Source.LEADS -> context.getString(R.string.search_history_header_text_leads)
            Source.SPEAKERS -> context.getString(R.string.search_history_header_text_speakers)
            Source.PROFILE_NOTES -> context.getString(R.string.search_history_header_text_profile_notes)
            Source.FEED_ITEMS -> context.getString(R.string.search_history_header_text_feed_items)
            Source.PROFILE_CONNECTIONS -> context.getString(R.string.search_history_header_text_profile_connections)
        }
    }

}
