/*
 * Fills the shared feed item shell with an image area that shows only animated GIF posts, plus a
 * heart overlay used when the user likes a post. buildContentView caches the image, progress and
 * heart views, and the base class calls it before the first bind, so these fields are set by the
 * time bind runs. bind decides whether the post text and the GIF area are visible, loads the GIF
 * with Glide, and wires two tap callbacks. The first callback likes the post and plays a heart
 * animation: a bounce-in followed by a shrink-out. The second callback pauses or resumes the GIF.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.animation.AppBounceInterpolator
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.glide.SimpleLoadListener
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedAdapterBindOption
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter
import com.solviria.eventsthatflow.ui.widget.AspectRatioImageView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setOnDoubleAndSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show

class EventFeedViewHolder(
    itemView: View,
    delegate: FeedsAdapter.FeedItemDelegate,
    itemDelegate: FeedItemViewHolderHelper.Delegate,
    forceLockMenu: Boolean
) : FeedItemViewHolder(itemView, delegate, itemDelegate, forceLockMenu) {
    /**
     * Shrinks the heart to nothing around its centre in 100 ms; it runs as the second half of the
     * like effect.
     */
    private val animationHide = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 100L
    }
    /**
     * Grows the heart from zero to full size around its centre over 700 ms with a bounce. When it
     * ends it starts animationHide, so one like shows the heart for about 800 ms in total.
     */
    private val animationShow = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 700L
        interpolator = AppBounceInterpolator(0.5, 10.0)
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                heart?.startAnimation(animationHide)
            }

            override fun onAnimationStart(animation: Animation?) { }

        })
    }

    private var imageView: AspectRatioImageView? = null
    private var progress: View? = null
    private var heart: View? = null

    private var isShowLikeAndComments: Boolean = true

    /**
     * animationHide is declared first, so its end listener is attached here. Once the shrink
     * finishes, the heart is set to gone rather than left at scale zero.
     */
    init {
        animationHide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                heart?.gone()
            }

            override fun onAnimationStart(animation: Animation?) { }

        })
    }

    /**
     * The like goes through the shared helper first; the heart is then made visible before its
     * animation starts, because a hidden view would not show it.
     */
    private fun likeImage() {
        helper.like()
        heart?.show()
        heart?.startAnimation(animationShow)
    }

    override fun bind(feedItem: FeedItem, bindOption: FeedAdapterBindOption) {
        // Stored on the holder because the click lambda reads it at tap time, so a recycled holder
        // uses the option from its latest bind.
        isShowLikeAndComments = bindOption.isShowLikeAndComments

        if (!feedItem.description.isNullOrEmpty()) {
            helper.postText.text = feedItem.description
            helper.postText.show()
        } else if (!feedItem.name.isNullOrEmpty() && feedItem.linkPreviewUrl != feedItem.name){
            helper.postText.show()
        } else {
            helper.postText.gone()
        }

        // Even when this outer test passes, the image is shown only for type "Gif" with a
        // non-empty imagePath. For example, a post with a description and type "Image" takes the
        // inner else branch and hides the image.
        if (!feedItem.description.isNullOrEmpty() || feedItem.questionSet != null || !feedItem.imagePath.isNullOrEmpty()) {
            if (feedItem.type == "Gif" && !feedItem.imagePath.isNullOrEmpty()) {
                // The view's ratio comes from the item's stored width and height, so the space is
                // reserved before the GIF arrives. The GIF itself is loaded from externalUrl, not
                // from imagePath.
                imageView?.setAspectRatio(feedItem.imageWidth.toFloat(), feedItem.imageHeight.toFloat())
                imageView?.show()
                // The spinner is hidden by either load callback, whether the load succeeds or
                // fails.
                progress?.show()
                GlideApp.with(itemView.context)
                    .load(feedItem.externalUrl)
                    .listener(SimpleLoadListener(onLoadFailed = { progress?.gone() }, onResourceReady = { progress?.gone() }))
                    .into(imageView!!)
            }  else {
                imageView?.gone()
                progress?.gone()

                // Resets the ratio left over from an earlier item this recycled holder showed.
                imageView?.setAspectRatio(0f, 0f)
            }
        } else {
            imageView?.gone()
            progress?.gone()

            imageView?.setAspectRatio(0f, 0f)
        }

        // Each bind starts with the heart hidden, so an earlier item's like overlay does not
        // appear on the new one.
        heart?.gone()

        imageView?.setOnDoubleAndSingleClickListener({
            if (isShowLikeAndComments) {
                likeImage()
            }
        }, {
            // A drawable that is null or not a GifDrawable, such as one still loading, is ignored.
            // Otherwise the tap flips between playing and stopped.
            imageView?.drawable.run {
                (this as? GifDrawable)?.let { gifDrawable ->
                    if (gifDrawable.isRunning)
                        gifDrawable.stop() else
                        gifDrawable.start()
                }
            }
        })
    }

    /**
     * The base class calls this once per holder, when the content container is still empty. The
     * inflated view is returned for the caller to add.
     */
    override fun buildContentView(parent: ViewGroup): View {
        val rootView = parent.inflateView(R.layout.vh_event_feed_content)

        imageView = rootView.findViewById(R.id.image)
        progress = rootView.findViewById(R.id.progress)
        heart = rootView.findViewById(R.id.like)

        return rootView
    }
}
