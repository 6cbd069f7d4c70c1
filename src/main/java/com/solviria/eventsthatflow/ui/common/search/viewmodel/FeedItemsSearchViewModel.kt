/*
 * Loads feed items from the local repository for a search screen and filters them by the search
 * query in memory. Building the view model starts getDataList. It reads one large local page on
 * the io scheduler, sorts it newest first, and posts a header plus one row per item to list. It
 * keeps the items in rawData and then posts RAW_DATA_DOWNLOADED. sortDataList later filters
 * rawData by searchQuery into sortedList, so it has an effect only once a load has posted rawData.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.feed.FeedPaging
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.domain.repository.FeedRepository
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.helpers.getContentTypeString
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.eventfeed.CommentView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FeedItemsSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val repository: FeedRepository,
    private val categoryId: Long?
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    private val _list = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    private val _sortedList = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    /**
     * Holds the sorted items from the last load, so sortDataList can filter them without querying
     * the repository again.
     */
    private val rawData = MutableLiveData<List<FeedItem>>()
    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()

    init {
        // Loading starts as soon as the view model is constructed.
        getDataList(false)
    }

    override val list: LiveData<List<BaseSearchAdapter.ListItem>> = _list
    override val sortedList: LiveData<List<BaseSearchAdapter.ListItem>> = _sortedList
    override val event: LiveData<LiveDataEvent<SearchEvent>> = _event

    override fun getDataList(isRemoteFirst: Boolean) {

        // The justLocal strategy with page 1 of size 5000 asks for the whole local set in a single
        // page. The subscription is added to disposables.
        disposables.add(
            getFeedListObservable(
                RepositoryStrategy.justLocal,
                FeedPaging(1, 5000)
            )
                .subscribeOn(Schedulers.io())
                .filter {
                    // Failed or empty results are dropped. If the source completes without a
                    // passing result, defaultIfEmpty emits an empty list, so a header still gets
                    // posted.
                    it.result is Result.Success && (it.result as Result.Success).data.isNotEmpty()
                }
                .map {
                    // distinctUntilChanged then skips an emission equal to the previous sorted
                    // list.
                    sortFeedItems((it.result as Result.Success).data)
                }
                .distinctUntilChanged()
                .defaultIfEmpty(emptyList())
                .subscribe({
                    val resultList = mutableListOf<BaseSearchAdapter.ListItem>()

                    // Only a count of exactly 1 uses the singular string. For example, 0 or 3
                    // items use base_search_results with "0" or "3".
                    val header = if (it.size == 1) {
                        context.getString(R.string.base_search_result, it.size.toString())
                    } else {
                        context.getString(R.string.base_search_results, it.size.toString())
                    }

                    resultList.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, header))

                    resultList.addAll(
                        it.map {
                            BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_FEED_ITEM, it, searchQuery.value)
                        }
                    )

                    // postValue is used because this subscriber runs on an io thread and no
                    // observeOn is applied.
                    _list.postValue(resultList)
                    rawData.postValue(it)
                    _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
                }, {
                    L.e(it)
                })
        )
    }

    override fun sortDataList() {
        // Returns without posting when no query is set or no data has loaded yet, leaving
        // sortedList unchanged.
        val searchStr = searchQuery.value ?: return
        val resultList = mutableListOf<BaseSearchAdapter.ListItem>()
        val data = rawData.value ?: return

        // Matches the query against author, description, name, comments and content type
        val sortedData = data.filter { item ->
            "${item.author?.fullName} ${item.description} ${item.name} ${item.lastComments?.map { CommentView.makeCommentText(
                it,
                context
            ) }}${item.getContentTypeString(
                context
            )}".contains(searchStr, true)
        }

        val header = if (sortedData.size == 1) {
            context.getString(R.string.base_search_result, sortedData.size.toString())
        } else {
            context.getString(R.string.base_search_results, sortedData.size.toString())
        }

        resultList.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, header))

        // An empty match adds an empty-state row after the header. getDataList shows only the
        // header when nothing loads.
        if (sortedData.isEmpty()) {
            resultList.add(BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_ITEM_EMPTY, null, null))
        } else {
            resultList.addAll(
                sortedData.map {
                    BaseSearchAdapter.ListItem(BaseSearchAdapter.TYPE_FEED_ITEM, it, searchQuery.value)
                }
            )
        }

        _sortedList.postValue(resultList)
    }

    /**
     * The current searchQuery value is read at call time and passed to the repository along with
     * the seminar id and categoryId.
     */
    private fun getFeedListObservable(
        repositoryStrategy: RepositoryStrategy,
        paging: FeedPaging
    ): Observable<RepositoryResult<List<FeedItem>>> =
        repository.getActivityFeedList(
            SeminarUtils.getSeminarId(),
            categoryId,
            repositoryStrategy,
            paging,
            searchQuery.value
        )

    private fun sortFeedItems(list: List<FeedItem>) = list.sortedByDescending { it.startedDate }
}
