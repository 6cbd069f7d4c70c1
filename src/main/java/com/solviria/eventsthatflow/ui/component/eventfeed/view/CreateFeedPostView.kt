/*
 * Contract for a post composer screen covering progress, mention suggestions, prefilling an
 * existing post for editing, the GPS prompt and the send result.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData

interface CreateFeedPostView : BaseView {
    fun showProgress(isShow: Boolean)
    fun setMentionsData(data: MentionSuggestionsData)
    fun setupEdit(feed: FeedItem)
    fun enableGPS()

    fun sendSuccess()
    /**
     * Both parameters have defaults; tryAgainAction is a nullable retry callback.
     */
    fun sendFailed(isNoInternet: Boolean = false, tryAgainAction: (() -> Unit)? = null)
}
