/*
 * Contract for a comments screen: it shows progress and load errors, receives mention suggestions,
 * and takes either the full comment list, one new comment to add, or one changed comment to
 * update.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData

interface CommentsView : BaseView {
    fun showProgress(isShow: Boolean)

    fun onErrorLoadComments(throwable: Throwable)
    fun showErrorDialog()

    fun setMentionData(data: MentionSuggestionsData)

    fun setComments(comments: List<FeedItemComment>)
    fun newComment(comment: FeedItemComment)
    fun updateComment(comment: FeedItemComment)
}
