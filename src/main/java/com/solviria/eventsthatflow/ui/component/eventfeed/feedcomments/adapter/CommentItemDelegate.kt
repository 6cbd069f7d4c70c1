/*
 * Lists the callbacks that comment rows use to pass user actions back to their host: liking,
 * replying, menus, mentions, profiles, images, locations and scrolling. For video, registerPlayer
 * gives the host each player, and goFullScreen passes the current player along with the surface it
 * was playing on.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.adapter

import android.widget.ImageView

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.solviria.eventsthatflow.domain.model.feed.CommentContentType
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.domain.model.feed.Mention

interface CommentItemDelegate {
    fun like(postId: Long, isLike: Boolean)
    fun registerPlayer(player: SimpleExoPlayer)
    fun goFullScreen(playerInstance: Player, originalSurface: PlayerView?)
    fun showCommentMenu(comment: FeedItemComment): Boolean
    fun onMentionClick(mention: Mention)
    fun openImage(url: String, view: ImageView)
    /**
     * Longitude comes before latitude here, so callers must pass them in that order.
     */
    fun openLocation(lon: Float, lat: Float)
    fun onLikedByClick(commentId: Long)
    fun onProfileClick(userId: Long)
    fun scrollToComment(position: Int)
    fun replyTo(postId: Long, name: String, type: CommentContentType, commentText: String?)
}
