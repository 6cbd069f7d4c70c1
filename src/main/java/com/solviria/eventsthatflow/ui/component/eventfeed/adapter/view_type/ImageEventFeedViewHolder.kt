/*
 * Shows an image feed item as a swipeable pager of images with a page counter and an indicator,
 * and plays a heart animation when an image tap triggers a like. bind stores the feed id and the
 * like flag, decides whether the post text is visible, then calls bindImage. bindImage builds the
 * image list, loads it into the lazily created adapter, restores the saved page from the delegate,
 * and shows the counter and indicator only when there is more than one image. Both the page-change
 * callback and onViewRecycled report the current page to the delegate under the feed id, so
 * getPage can restore it on the next bind.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.ViewPager2Attacher
import com.solviria.eventsthatflow.components.animation.AppBounceInterpolator
import com.solviria.eventsthatflow.components.animation.SimpleAnimationListener
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedAdapterBindOption
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class ImageEventFeedViewHolder(
    itemView: View,
    delegate: FeedsAdapter.FeedItemDelegate,
    private val itemDelegate: FeedItemViewHolderHelper.Delegate,
    forceLockMenu: Boolean,
) : FeedItemViewHolder(itemView, delegate, itemDelegate, forceLockMenu) {
    private lateinit var pager: ViewPager2
    private lateinit var counter: TextView
    private var feedId: Long? = null
    private var isShowLikeAndComments = true

    private lateinit var heart: View

    /**
     * The tap callback reads isShowLikeAndComments when the tap happens, so it follows the value
     * set by the most recent bind.
     */
    private val adapter by lazy { ImageAdapter { if (isShowLikeAndComments) likeImage() } }
    private val attacher by lazy { ViewPager2Attacher() }
    /**
     * This must run before bind, onViewRecycled or likeImage because it assigns the lateinit
     * pager, heart and counter, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun buildContentView(parent: ViewGroup): View = parent.inflateView(R.layout.vh_event_feed_content_with_pager).apply {
        pager = findViewById(R.id.vp_feed_content_pager)
        heart = findViewById(R.id.iv_vp_feed_content_pager_like)
        counter = findViewById(R.id.tv_feed_content_pager_counter)
    }

    /**
     * One callback is created per holder and reused across binds; it updates the counter and the
     * delegate only when the adapter holds more than one item, so selecting position 1 of 3 shows
     * "2/3".
     */
    private val pagerChangeListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if ((pager.adapter?.itemCount ?: 0) > 1) {
                    counter.text = "${position + 1}/${pager.adapter?.itemCount}"
                    feedId?.let { itemDelegate.onPageChange(it, position) }
                }
            }
        }
    }

    /**
     * The id and flag are stored first because the page callback and the image tap handler read
     * them later.
     */
    override fun bind(feedItem: FeedItem, bindOption: FeedAdapterBindOption) {
        feedId = feedItem.id
        isShowLikeAndComments = bindOption.isShowLikeAndComments
        when {
            !feedItem.description.isNullOrEmpty() -> {
                helper.postText.text = feedItem.description
                helper.postText.show()
            }
            // A description takes priority; otherwise the text view is shown only when name is
            // non-empty and differs from linkPreviewUrl.
            !feedItem.name.isNullOrEmpty() && feedItem.linkPreviewUrl != feedItem.name -> {
                helper.postText.show()
            }
            else -> {
                helper.postText.gone()
            }

        }
        if (!feedItem.description.isNullOrEmpty() || feedItem.questionSet != null) {
            feedItem.imagePath
        }
        bindImage(feedItem)
        // Hiding the heart here means a reused holder starts with no heart visible.
        heart.gone()
    }


    override fun onViewRecycled(feedItem: FeedItem?) {
        super.onViewRecycled(feedItem)
        // Only pages past the first are saved, matching getPage, which ignores stored values of 0
        // or less.
        if (pager.currentItem > 0 && feedItem != null) {
            itemDelegate.onPageChange(feedItem.id, pager.currentItem)
        }
    }

    private fun bindImage(item: FeedItem) {
        // Items that are not of type "Image", or that have no imagePath, hide the pager, counter
        // and indicator and skip adapter setup.
        if (item.type != "Image" || item.imagePath.isNullOrEmpty()) {
            pager.gone()
            counter.gone()
            helper.indicator.gone()
            return
        }
        pager.adapter = adapter
        pager.show()
        // The main imagePath comes first, followed by the attachment URLs with nulls dropped; a
        // path plus attachments [a, null, b] gives 3 images.
        val images = mutableListOf<String>()
        item.imagePath?.let {
            images += it
        }
        item.attachments?.let { attachments ->
            images += attachments.mapNotNull { it.attachmentUrl }
        }
        adapter.setData(images, item.imageWidth, item.imageHeight)
        // Restore the last viewed page, clamped to the available images
        itemDelegate.getPage(item.id)?.takeIf { it > 0 }?.let {
            // setCurrentItem runs after setData, so it targets the adapter's current contents;
            // clamping to images.lastIndex keeps a stored page of 4 at 2 when only 3 images
            // remain.
            pager.setCurrentItem(if (it > images.lastIndex) images.lastIndex else it, false)
        }
        if (images.size > 1) {
            helper.indicator.show()
            helper.indicator.attachToPager(pager, attacher)
            // Unregistering before registering stops the same callback from being added twice when
            // the holder is bound again.
            pager.unregisterOnPageChangeCallback(pagerChangeListener)
            pager.registerOnPageChangeCallback(pagerChangeListener)
            counter.show()
            // The text is taken from the restored currentItem, so a restored page 2 with 3 images
            // shows "3/3".
            counter.text = "${pager.currentItem + 1}/${pager.adapter?.itemCount}"
        } else {
            counter.gone()
            helper.indicator.gone()
        }
    }

    /**
     * The show animation runs for 700 ms with a bounce, its end starts the 100 ms hide animation,
     * and the end of that hides the heart.
     */
    internal fun likeImage() {
        helper.like()
        heart.show()
        heart.startAnimation(animationShow)
    }

    /**
     * Scales from full size down to zero around the heart's own centre, because both pivots are
     * 0.5 relative to the view itself.
     */
    private val animationHide = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, .5f,
        Animation.RELATIVE_TO_SELF, .5f).apply {
        duration = 100
        setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                heart.gone()
            }
        })
    }
    private val animationShow = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f,
        Animation.RELATIVE_TO_SELF, .5f).apply {
        duration = 700
        interpolator = AppBounceInterpolator(0.5, 10.0)
        setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                heart.startAnimation(animationHide)
            }
        })
    }
}
