/*
 * Binds one FeedItem search result into a row: author name, post text, attachment type label,
 * author avatar and the item's latest comments. The adapter builds the holder with an optional
 * colour and a click handler, then calls bind for each row. Every text field goes through
 * setTextWithSpan with the search string and a bold StyleSpan. Taps on the row and on the avatar
 * go to the handler. Because holders are recycled, bind resets visibility and the comment list on
 * every call.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.helpers.getContentTypeString
import com.solviria.eventsthatflow.ui.component.eventfeed.CommentView
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.context
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ItemFeedViewHolder(
    itemView: View,
    val appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {

    private val creatorAvatarImage: BezelImageView = itemView.findViewById(R.id.biv_feed_creator_icon)
    private val creatorName: TextView = itemView.findViewById(R.id.tv_feed_creator_name)
    private val feedContent: TextView = itemView.findViewById(R.id.tv_feed_content)
    private val attachmentType: TextView = itemView.findViewById(R.id.tv_feed_attachment_type)
    private val clParent: ConstraintLayout = itemView.findViewById(R.id.cl_parent)
    private val llLastComments: LinearLayout = itemView.findViewById(R.id.ll_last_comments)

    /**
     * Does nothing when item.item is not a FeedItem, so the views keep whatever the previous bind
     * left in them.
     */
    fun bind(item: BaseSearchAdapter.ListItem) {
        val feedItem = item.item as? FeedItem
        feedItem?.let {
            // Setting the listener on each bind replaces the one from an earlier item, so a click
            // always reports the item bound now.
            clParent.setOnClickListener {
                handler.itemViewClicked(feedItem)
            }

            val creator = it.author
            // When fullName is null, the name is built as first name, a space, then last name. The
            // search string is matched ignoring case, and a missing one is passed as empty text.
            setTextWithSpan(
                    view = creatorName,
                    text = creator?.fullName ?: "${creator?.firstName} ${creator?.lastName}",
                    spanText = item.searchString ?: "",
                    style = StyleSpan(Typeface.BOLD),
                    ignoreCase = true
            )

            val content = it.name
            // Null and blank content both hide the field. The show call in the else branch is
            // needed because a recycled holder may have hidden the field for an earlier item.
            if (content != null) {
                if (content.isBlank()) {
                    feedContent.goneIfNeeded()
                } else {
                    feedContent.showIfNeeded()
                    setTextWithSpan(
                            view = feedContent,
                            text = content,
                            spanText = item.searchString ?: "",
                            style = StyleSpan(Typeface.BOLD),
                            ignoreCase = true
                    )
                }
            } else{
                feedContent.goneIfNeeded()
            }
            // The label comes from getContentTypeString and follows the same rule as the content:
            // null or blank hides it, anything else shows it.
            val contentType = it.getContentTypeString(context)
            if (contentType != null) {
                if (contentType.isBlank()) {
                    attachmentType.goneIfNeeded()
                } else {
                    attachmentType.showIfNeeded()
                    setTextWithSpan(
                            view = attachmentType,
                            text = contentType,
                            spanText = item.searchString ?: "",
                            style = StyleSpan(Typeface.BOLD),
                            ignoreCase = true
                    )
                }
            } else {
                attachmentType.goneIfNeeded()
            }

            // Without a holder colour, the main colour of the "EVENT_FEED_IPHONE" appearance is
            // used. The same drawable serves as the placeholder and as the error image in the
            // Glide load.
            val defaultAvatarDrawable = DefaultAvatarDrawable.create(
                    color = appearanceColor ?: AppearanceHandler.getAppearance("EVENT_FEED_IPHONE").mainColor,
                    firstName = creator?.firstName,
                    lastName = creator?.lastName
            )

            GlideApp.with(itemView.context)
                    .load(creator?.icon)
                    .placeholder(defaultAvatarDrawable)
                    .error(defaultAvatarDrawable)
                    .into(creatorAvatarImage)

            // Passes the author's icon, which may be null, and the image view to the handler.
            creatorAvatarImage.setOnClickListener{ handler.onAvatarImageClick(feedItem.author?.icon, creatorAvatarImage)}

            // The container is cleared first so a recycled holder does not keep the comment views
            // of the previous item. An empty or null list then hides it.
            llLastComments.removeAllViews()
            val comments = it.lastComments
            if (comments != null) {
                if (comments.isEmpty()) {
                    llLastComments.goneIfNeeded()
                } else {
                    llLastComments.showIfNeeded()
                    // Each comment gets a new CommentView, coloured with the same fallback as the
                    // avatar.
                    comments.forEach { comment ->
                        val commentView = CommentView(context,
                                model = comment,
                                color = appearanceColor ?: AppearanceHandler.getAppearance("EVENT_FEED_IPHONE").mainColor)
                        llLastComments.addView(commentView)
                    }
                }
            } else {
                llLastComments.goneIfNeeded()
            }
        }
    }
}
