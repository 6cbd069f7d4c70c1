/*
 * A feed view holder that shows a poster image with a play button and, on tap, streams the item's
 * last attachment inline with ExoPlayer. buildContentView inflates the layout and caches its child
 * views. bind resets the holder to its idle poster state and wires the play button.
 * initializePlayer then creates or reuses the player. The player is stopped and released on every
 * rebind and on recycle, so a reused holder never keeps the previous item's stream, and
 * full-screen requests pass the live player to the delegate.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedAdapterBindOption
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter
import com.solviria.eventsthatflow.utils.extention.getContext
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime

class EventFeedVideoViewHolder(
        itemView: View,
        val delegate: FeedsAdapter.FeedItemDelegate,
        itemDelegate: FeedItemViewHolderHelper.Delegate,
        forceLockMenu: Boolean
) : FeedItemViewHolder(itemView, delegate, itemDelegate, forceLockMenu), Player.EventListener {

    /**
     * Stays null until buildContentView runs, which is why every access below uses safe calls.
     */
    private var contentView: ViewGroup? = null
    private var videoView: PlayerView? = null
    private var fullScreenView: ImageButton? = null
    private var playButton: ImageButton? = null
    private var videoBackground: ImageView? = null
    private var videoContainer: FrameLayout? = null
    /**
     * Assigned on each bind; reading it before the first bind throws because it is lateinit.
     */
    private lateinit var feedItem: FeedItem

    /**
     * Null until the play button is tapped; bind and onViewRecycled release it and set it back to
     * null.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    private var isFullScreenVideo = false

    /**
     * Media and movie attributes, passed at setAudioAttributes with handleAudioFocus set to true
     * so the player manages audio focus itself.
     */
    private val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()

    /**
     * Frees the decoder and network resources of a holder leaving the screen, and detaches the
     * view so it no longer points at a released player.
     */
    override fun onViewRecycled(feedItem: FeedItem?) {
        super.onViewRecycled(feedItem)
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        videoView?.player = null
    }

    /**
     * The holder may come from an item that was playing, so it first restores the idle state:
     * poster and play button visible, video hidden, and no player.
     */
    override fun bind(feedItem: FeedItem, bindOption: FeedAdapterBindOption) {
        this.feedItem = feedItem

        playButton?.show()
        videoBackground?.show()

        videoContainer?.hide()
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        videoView?.player = null

        videoBackground?.let {
            GlideApp.with(itemView.context)
                    .load(feedItem.imagePath)
                    .placeholder(ColorDrawable(Color.BLACK))
                    .into(it)
        }

        playButton?.setOnClickListener {
            // Uses the last attachment only; if there is none, the container is still shown but no
            // player is created.
            val videoUrl = feedItem.attachments?.lastOrNull()?.attachmentUrl
            if (videoUrl != null) {
                initializePlayer(Uri.parse(videoUrl), feedItem.imagePath?.let { Uri.parse(it) })
            }
            videoContainer?.show()
            playButton?.gone()
            videoBackground?.gone()
        }
    }

    override fun buildContentView(parent: ViewGroup): View {
        contentView = LayoutInflater
                .from(parent.context)
                .inflate(
                        R.layout.vh_event_feed_video_content_exo,
                        parent,
                        false
                ) as ViewGroup
        videoView = contentView?.findViewById(R.id.video)
        fullScreenView = contentView?.findViewById(R.id.full_screen)
        playButton = contentView?.findViewById(R.id.ib_play)
        videoBackground = contentView?.findViewById(R.id.iv_background)
        videoContainer = contentView?.findViewById(R.id.video_container)
        fullScreenView?.setOnSingleClickListener { goToFullScreenSize() }

        // set size video box
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        // Makes the video box a square as wide as the device screen, for example 1080 by 1080
        // pixels on a 1080-pixel-wide display. It uses the system display metrics, not the
        // parent's width.
        videoView?.layoutParams = FrameLayout.LayoutParams(
                widthPixels,
                Resources.getSystem().displayMetrics.widthPixels
        )
        return contentView!!
    }

    private fun goToFullScreenSize() {
        // Before play is tapped, the view has no player, so the full-screen button does nothing.
        val player = videoView?.player ?: return
        delegate.goFullScreen(player, videoView)
    }

    /**
     * The first branch builds, attaches, configures and registers a new player. The else branch
     * only prepares a new source on the existing player, so the listener and the delegate
     * registration happen just once per player instance.
     */
    private fun initializePlayer(uri: Uri, thumbUri: Uri?) {
        if (exoPlayer == null) {
            exoPlayer = SimpleExoPlayer
                    .Builder(getContext(this))
                    .setTrackSelector(DefaultTrackSelector(itemView.context))
                    .setLoadControl(DefaultLoadControl())
                    .build()
            videoView?.player = exoPlayer

            exoPlayer?.setAudioAttributes(audioAttributes, true)
            val dataSource = DefaultDataSourceFactory(
                    getContext(this),
                    Util.getUserAgent(getContext(this), "InteractiveVideoPlayer_${uri}_${DateTime.now().millis}")
            )
            val mediaSource = ProgressiveMediaSource.Factory(dataSource)
                    .createMediaSource(uri)
            exoPlayer?.prepare(mediaSource)
            exoPlayer?.playWhenReady = true
            exoPlayer?.addListener(this)
            // Fills the PlayerView's shutter image with the thumbnail, or with the video URI
            // itself when there is no thumbnail, so something is visible before the first frame.
            videoView?.findViewById<ImageView>(R.id.exo_shutter)?.let {
                GlideApp.with(itemView.context)
                        .load(thumbUri ?: uri)
                        .placeholder(ColorDrawable(Color.BLACK))
                        .into(it)
            }
            exoPlayer?.let {
                delegate.registerPlayer(it)
            }
        } else {
            val dataSource = DefaultDataSourceFactory(
                    getContext(this),
                    Util.getUserAgent(getContext(this), "InteractiveVideoPlayer_${uri}_${DateTime.now().millis}")
            )
            val mediaSource = ProgressiveMediaSource.Factory(dataSource)
                    .createMediaSource(uri)
            exoPlayer?.prepare(mediaSource)
            exoPlayer?.playWhenReady = true
            videoView?.findViewById<ImageView>(R.id.exo_shutter)?.let {
                GlideApp.with(itemView.context)
                        .load(thumbUri ?: uri)
                        .placeholder(ColorDrawable(Color.BLACK))
                        .into(it)
            }
        }
    }


}
