/*
 * Base holder for every feed row type. It owns a helper that manages the parts common to all rows,
 * and it leaves the row-specific content to subclasses. The public three-argument bind fixes the
 * order of work. First it builds the subclass content into the helper's container on first use.
 * Next it lets the helper handle payload-only updates. Only if that fails does it run the helper's
 * full bind followed by the subclass bind.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedAdapterBindOption
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter

abstract class FeedItemViewHolder(
    itemView: View,
    delegate: FeedsAdapter.FeedItemDelegate,
    itemDelegate: FeedItemViewHolderHelper.Delegate,
    forceLockMenu: Boolean
) : RecyclerView.ViewHolder(itemView) {

    protected val helper: FeedItemViewHolderHelper =
            FeedItemViewHolderHelper(itemView, delegate, itemDelegate, forceLockMenu)

    fun bind(feedItem: FeedItem, payloads: List<Any?>, bindOption: FeedAdapterBindOption) {
        // A child count of zero means this holder has not built its content yet. Later binds reuse
        // the same content view instead of adding another.
        if (helper.contentContainer.childCount == 0) {
            helper.contentContainer.addView(buildContentView(helper.contentContainer))
        }

        if (payloads.isNotEmpty()) {
            // When the helper reports that it handled the payloads, the full rebind, including the
            // subclass bind, is skipped.
            if (helper.executeWithPayload(feedItem, payloads)) {
                return
            }
        }

        // The helper binds before the subclass, so a subclass bind sees the helper already updated
        // for this item.
        helper.bind(feedItem, payloads, bindOption)
        bind(feedItem, bindOption)
    }

    abstract fun bind(feedItem: FeedItem, bindOption: FeedAdapterBindOption)

    protected abstract fun buildContentView(parent: ViewGroup): View

    open fun onViewRecycled(feedItem: FeedItem?) {

    }
}
