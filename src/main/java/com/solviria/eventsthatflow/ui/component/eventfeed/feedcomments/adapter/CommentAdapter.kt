/*
 * Shows a list of comments in a RecyclerView, with one of two row layouts per item. An item's type
 * is a layout resource id, which becomes the view type and picks the holder class. Diffing matches
 * rows by postID and compares their contents with data-class equality. A Like payload refreshes
 * only the like count, and a common holder's player is released when its view is recycled.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.GlideRequests
import com.solviria.eventsthatflow.utils.extention.inflateView

/**
 * appearanceColor and delegate are passed to every common-comment holder and are never given to
 * deleted-comment holders.
 */
class CommentAdapter(
    val appearanceColor: Int,
    private val delegate: CommentItemDelegate
) : ListAdapter<CommentListItem, RecyclerView.ViewHolder>(CommentDiffUtils) {

    /**
     * Created from the first bound holder's context, then reused for all later binds.
     */
    private var glide: GlideRequests? = null

    /**
     * The view type is the layout resource id stored in the item, so onCreateViewHolder can
     * inflate that id directly.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CommentListItem.TYPE_DELETED -> CommentDeletedViewHolder(parent.inflateView(CommentListItem.TYPE_DELETED, false))
            CommentListItem.TYPE_COMMON -> CommentViewHolder(
                parent.inflateView(CommentListItem.TYPE_COMMON),
                appearanceColor,
                delegate
            )
            else -> throw java.lang.IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The ?: fallback below still yields a request object if this field is ever null.
        if (glide == null) glide = GlideApp.with(holder.itemView.context)
        when (holder) {
            is CommentViewHolder -> holder.bind(getItem(position), glide ?: GlideApp.with(holder.itemView.context))
            is CommentDeletedViewHolder -> holder.bind()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, and super sends it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // bind only payloads
            payloads.forEach {
                // Only the Like marker is handled, and only by common holders; any other payload
                // leaves the row as it was.
                when (it) {
                    is Payload.Like -> if (holder is CommentViewHolder) holder.setLikes(getItem(position).comment)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Releases the holder's player before its view is reused for another comment.
        if (holder is CommentViewHolder) holder.releasePlayer()
        super.onViewRecycled(holder)
    }

    private object CommentDiffUtils : DiffUtil.ItemCallback<CommentListItem>() {
        /**
         * postID keeps a row's identity, so an edited comment is updated in place and not removed
         * and added again.
         */
        override fun areItemsTheSame(oldItem: CommentListItem, newItem: CommentListItem) = oldItem.comment.postID == newItem.comment.postID
        override fun areContentsTheSame(oldItem: CommentListItem, newItem: CommentListItem): Boolean  = oldItem == newItem
    }

    /**
     * Passed as a payload to ask for a like-only refresh, not a full rebind.
     */
    sealed class Payload {
        object Like
    }
}
