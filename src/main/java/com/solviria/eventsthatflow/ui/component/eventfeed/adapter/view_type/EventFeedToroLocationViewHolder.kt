/*
 * Renders a feed item as a location card inside the content area of the shared feed item holder:
 * an image, the item's description as the address, and a tinted pin icon. buildContentView
 * inflates and caches the views and makes the whole content clickable. bind fills those views from
 * the item and keeps it, so onClick can pass it to the delegate's onLocationClick.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedAdapterBindOption
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter
import com.solviria.eventsthatflow.ui.widget.AspectRatioImageView
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView

class EventFeedToroLocationViewHolder(
    itemView: View,
        private val delegate: FeedsAdapter.FeedItemDelegate,
        itemDelegate: FeedItemViewHolderHelper.Delegate,
        forceLockMenu: Boolean)
    : FeedItemViewHolder(itemView, delegate, itemDelegate, forceLockMenu), View.OnClickListener {

    /**
     * Set by bind and read by onClick; it stays null until the first bind.
     */
    private var feedItem: FeedItem? = null
    private var contentView: View? = null
    private var locationIcon: ImageView? = null
    private var image: AspectRatioImageView? = null
    private var addressTextView: TextView? = null

    override fun bind(feedItem: FeedItem, bindOption: FeedAdapterBindOption) {

        this.feedItem = feedItem

        // The safe calls mean bind skips any view that buildContentView has not yet looked up.
        image?.setAspectRatio(2.0f, 1.0f)

        image?.let {

            GlideApp.with(itemView.context)
                .load(feedItem.imagePath)
                .fitCenter()
                .into(it)

        }

        addressTextView?.text = feedItem.description
        // MULTIPLY tints the icon by multiplying its pixels with the white_four colour.
        locationIcon?.setColorFilter(getResColor(R.color.white_four), PorterDuff.Mode.MULTIPLY)
    }

    override fun buildContentView(parent: ViewGroup): View {

        contentView = parent.inflateView(R.layout.vh_event_feed_location_content, false)
        locationIcon = contentView?.findViewById(R.id.location_icon)
        image = contentView?.findViewById(R.id.content)
        addressTextView = contentView?.findViewById(R.id.address)

        contentView?.setOnClickListener(this)
        // This is non-null here because it was assigned just above.
        return contentView!!
    }


    override fun onClick(v: View) {
        // Passes the last bound item, or null if the content is clicked before any bind.
        delegate.onLocationClick(feedItem)
    }
}
