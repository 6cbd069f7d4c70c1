/*
 * Contract for the event feed list screen. It covers replacing or paging the list and updating
 * single posts (likes, deletion, pinning, poll results, link previews), which are keyed by feed or
 * thread id. It also drives whole-screen state: empty, loading, error, skeleton, content, title
 * and admin menu.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.domain.model.QuestionSession
import com.solviria.eventsthatflow.domain.model.feed.FeedItem

interface EventFeedListView : BaseView {
    /**
     * withDiffUtil defaults to false, so a caller must pass true to ask for a diffed update.
     */
    fun setFeedList(list: List<FeedItem>, withDiffUtil: Boolean = false)
    fun appendFeedPageData(data: List<FeedItem>, withAnimation: Boolean)

    fun updateLike(feed: FeedItem)
    fun deleteSuccess(threadId: Long)
    /**
     * tryAgainAction is an optional retry callback; both parameters have defaults.
     */
    fun deleteFailed(isNoInternet: Boolean = false, tryAgainAction: (() -> Unit)? = null)

    fun showMarkTopAlert(isTop: Boolean)
    fun updateAdapterValue(threadId: Long, isTop: Boolean)

    /**
     * This overload also carries the chosen answer and its question session; the overload below
     * passes only the feed id and the statistics.
     */
    fun showPollStatistic(
        feedId: Long,
        answerId: Long,
        questionSession: QuestionSession,
        statistic: ApiResultListWrapOfQuestionStatisticsModel
    )

    fun failedPollAnswer(feedId: Long)

    fun showPollStatistic(
        feedId: Long,
        statistic: ApiResultListWrapOfQuestionStatisticsModel
    )

    fun showEmptyView()
    fun hideEmptyView()

    fun showError(error: String)

    fun showLoading()
    fun hideLoading()

    fun showContentView()
    fun hideContentView()

    fun showAdminMenu(isShown: Boolean)
    fun showSkeleton(isShow: Boolean)

    fun setDefaultTitle()
    fun setTitle(name: String)

    fun disablePostActions()

    fun onLinkPreviewLoaded(feedId: Long, preview: LinkPreview)
}
