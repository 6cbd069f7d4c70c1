/*
 * Holds one comment row, with its comment, the comment it replies to and thread flags. type is a
 * layout id that chooses the view.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.adapter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment

data class CommentListItem(
    val comment: FeedItemComment,
    val replyTo: FeedItemComment? = null,
    val isRoot: Boolean = false,
    val hasReplies: Boolean = false,
    var showSideLine: Boolean = false,
    val type: Int
) {
    companion object {
        /**
         * Layout ids double as view types.
         */
        const val TYPE_COMMON = R.layout.list_item_comment
        const val TYPE_DELETED = R.layout.list_item_comment_deleted
    }
}
