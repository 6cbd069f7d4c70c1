/*
 * Binds one comment row of a feed's comment list: avatar, name, text with clickable mentions,
 * relative date, like state, reply label and one attachment picked by the comment's content type
 * (image, GIF, video or map location). User actions go to a CommentItemDelegate; a like is applied
 * to the comment object and redrawn before the delegate hears of it. For video, a SimpleExoPlayer
 * is created only when the play button is tapped, attached to the row's PlayerView, registered
 * with the delegate and observed by this holder. Every bind releases the previous player first, so
 * a recycled row does not keep playing old media, and releasePlayer frees it from outside.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.adapter

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.collection.LongSparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.animation.AppBounceInterpolator
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.feed.CommentContentType
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.domain.model.type.FileType
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.GlideRequests
import com.solviria.eventsthatflow.ui.common.glide.SimpleLoadListener
import com.solviria.eventsthatflow.ui.component.mention.span.MentionClickableSpan
import com.solviria.eventsthatflow.ui.widget.AppMapLocationView
import com.solviria.eventsthatflow.ui.widget.MaskableFrameLayout
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.TimeUtils
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.setSpan
import com.solviria.eventsthatflow.utils.extention.enableDefaultMovementMethod
import com.solviria.eventsthatflow.utils.extention.context
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.increaseTouchArea
import com.solviria.eventsthatflow.utils.extention.setColorFilter
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIsNotNullOrEmpty

import org.joda.time.DateTime

/**
 * Holds the row's view references plus per-row player state; appearanceColor tints the loading
 * bar, the liked icon and the fallback avatar.
 */
class CommentViewHolder(
    itemView: View,
    private val appearanceColor: Int,
    private val delegate: CommentItemDelegate
) : RecyclerView.ViewHolder(itemView), Player.EventListener {

    private val commentText = itemView.findViewById<TextView>(R.id.tv_comments_comment)
    private val avatar = itemView.findViewById<ImageView>(R.id.biv_comments_avatar)
    private val userName = itemView.findViewById<TextView>(R.id.tv_comments_user_name)
    private val like = itemView.findViewById<ImageView>(R.id.iv_comments_like)
    private val date = itemView.findViewById<TextView>(R.id.tv_comments_date)
    private val likes = itemView.findViewById<TextView>(R.id.tv_comments_likes)
    private val likeDot = itemView.findViewById<View>(R.id.v_comments_likes_dot)
    private val reply = itemView.findViewById<TextView>(R.id.tv_comments_reply)
    private val replyTo = itemView.findViewById<TextView>(R.id.tv_comments_reply_to)
    private val replyLine = itemView.findViewById<View>(R.id.v_comments_reply_line)
    private val divider = itemView.findViewById<View>(R.id.v_comments_divider)
    private val preview = itemView.findViewById<ImageView>(R.id.iv_comments_image_preview)
    private val previewLoading = itemView.findViewById<ProgressBar>(R.id.pb_image_loading)
    private val location = itemView.findViewById<AppMapLocationView>(R.id.mlv_comments_location)
    private val likeClick = itemView.findViewById<View>(R.id.v_comments_like_click)

    // progressive media views
    private val videoPlayerLayout = itemView.findViewById<ConstraintLayout>(R.id.video_player_layout)
    private val videoPlayerWrapper = itemView.findViewById<CardView>(R.id.video_player_wrap)
    internal val playButton = itemView.findViewById<ImageButton>(R.id.ib_play)
    internal val videoBackground = itemView.findViewById<ImageView>(R.id.iv_background)
    internal val videoContainer = itemView.findViewById<FrameLayout>(R.id.video_container)
    private val attachmentContainer = itemView.findViewById<MaskableFrameLayout>(R.id.fl_attachment_container)

    /**
     * Fallback avatars keyed by user id, so binding the same author again in this holder reuses
     * one DefaultAvatarDrawable instead of building a new one.
     */
    private val errorDrawableCash = LongSparseArray<Drawable>()

    /**
     * Null until the play button is tapped; set back to null by setupAttachment and releasePlayer.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    private var videoView: PlayerView? = null
    private var fullScreenView: ImageButton? = null
    /**
     * Passed to the player with handleAudioFocus set to true, so ExoPlayer requests and gives up
     * audio focus itself while playing.
     */
    private val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.CONTENT_TYPE_MOVIE)
        .build()

    /**
     * Loaded once per holder and restarted on the like icon at every like tap.
     */
    private val animation: Animation = AnimationUtils
        .loadAnimation(context, R.anim.floating_click_close)
        .apply {
            interpolator = AppBounceInterpolator(0.2, 10.0)
        }

    /**
     * The loading bar gets the appearance color through both its tint list and a color filter.
     */
    init {
        previewLoading.progressTintList = ColorStateList.valueOf(appearanceColor)
        previewLoading.setColorFilter(appearanceColor)
    }

    /**
     * Listeners are set first because they capture this item; the avatar falls back to the cached
     * initials drawable on load failure, and setupAttachment runs after the text and likes so the
     * old player is released before the new attachment shows.
     */
    fun bind(item: CommentListItem, glide: GlideRequests) = with(item.comment) {
        setupClickListeners(item)
        glide
            .load(postedByUser.icon)
            .error(getDrawable(this))
            .fitCenter()
            .into(avatar)
        userName.text = postedByUser.fullName
        bindText(this)
        date.text = TimeUtils.periodFromDate(context, postedByDateTime)
        setLikes(this)
        setupAttachment(this, glide)
        replyLine.show(item.showSideLine)
        divider.hide(item.showSideLine)

        // The reply label is shown only when the replied comment exists and its author has a full
        // name; otherwise it is hidden and return@with leaves bind, so text.show() runs only for
        // the first branch.
        val repliedComment = item.replyTo
        val text = if (repliedComment != null && repliedComment.postedByUser?.fullName != null) {
            replyTo.text = replyTo.context.getString(
                R.string.feed_comments_text_reply_to,
                repliedComment.postedByUser.fullName
            )
            replyTo
        } else {
            replyTo.gone()
            return@with
        }
        text.show()
    }

    /**
     * Each bind replaces every listener, so they always act on the current item; almost every
     * long-press opens the comment menu.
     */
    private fun setupClickListeners(item: CommentListItem) {
        likeClick.setOnClickListener {
            // Applied to the comment before the network call: with liked false and likesCount 4, a
            // tap gives liked true and 5, redraws via setLikes, then calls delegate.like(postID,
            // true); a later rebind shows the changed values because the comment object itself was
            // changed.
            val newIsLiked = !item.comment.liked
            like.startAnimation(animation)
            item.comment.apply {
                liked = newIsLiked
                if (newIsLiked) {
                    likesCount++
                } else {
                    likesCount--
                }
            }
            setLikes(item.comment)
            delegate.like(item.comment.postID, newIsLiked)
        }
        likeClick.setOnLongClickListener { delegate.showCommentMenu(item.comment) }

        likes.setOnClickListener { delegate.onLikedByClick(item.comment.postID) }
        likes.setOnLongClickListener { delegate.showCommentMenu(item.comment) }

        location.setOnClickListener {
            item.comment.location
                ?.let {
                    if (it.longitude != null
                        && it.longitude != 0f
                        && it.latitude != null
                        && it.latitude != 0f
                    ) {
                        it
                    } else {
                        null
                    }
                }?.let {
                    // Both coordinates were checked non-null and non-zero in the filter above, so
                    // the non-null assertions cannot fail here; a location with a zero (unset)
                    // longitude or latitude is never opened.
                    delegate.openLocation(it.longitude!!, it.latitude!!)
                }
        }
        location.setOnLongClickListener { delegate.showCommentMenu(item.comment) }

        preview.setOnClickListener { previewClick(item) }
        preview.setOnLongClickListener { delegate.showCommentMenu(item.comment) }

        // Profile opens only when the author has a user id.
        avatar.setOnClickListener { item.comment.postedByUser.userId?.let { delegate.onProfileClick(it) } }
        avatar.setOnLongClickListener { delegate.showCommentMenu(item.comment) }

        reply.setOnClickListener {
            // A missing author name is sent as "Unknown"; after that the delegate is asked to
            // scroll to this row's current layout position.
            delegate.replyTo(
                postId = item.comment.postID,
                name = item.comment.postedByUser.fullName ?: "Unknown",
                type = item.comment.contentType,
                commentText = item.comment.postText
            )
            delegate.scrollToComment(layoutPosition)
        }

        reply.setOnLongClickListener { delegate.showCommentMenu(item.comment) }
        // Posted so the touch area is enlarged by 20dp after the view has been laid out and has a
        // size.
        reply.post { reply.increaseTouchArea(pixel = 20.dip) }

        itemView.setOnLongClickListener { delegate.showCommentMenu(item.comment) }

        // A plain tap on the row hides the soft keyboard for this window.
        itemView.setOnClickListener {
            val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
            inputMethodManager?.hideSoftInputFromWindow(itemView.windowToken, 0)
        }
    }

    /**
     * Images open the first attachment's URL with the preview view passed along; GIFs toggle
     * playback; every other type ignores the tap.
     */
    private fun previewClick(item: CommentListItem) = when (item.comment.contentType) {
        CommentContentType.IMAGE -> {
            item.comment.attachments
                ?.first()
                ?.let { it.url }
                ?.let { delegate.openImage(it, preview) }
            Unit
        }
        CommentContentType.GIF -> {
            // Only a GifDrawable is toggled, i.e. after Glide has loaded an animated GIF; the
            // ColorDrawable shown on error is skipped.
            val drawable: Drawable? = preview.drawable
            (drawable as? GifDrawable)
                ?.let {
                    if (it.isRunning) {
                        it.stop()
                    } else {
                        it.start()
                    }
                }
            Unit
        }
        else -> Unit
    }

    /**
     * Each mention string is used as a regex pattern on postText, and every match gets a
     * MentionClickableSpan; a mention already applied is skipped, and a bad pattern is caught and
     * logged so the remaining mentions are still applied.
     */
    private fun bindText(comment: FeedItemComment) {
        if (comment.mentions.isNotEmpty()) {
            val spannable = SpannableString(comment.postText)
            // Filled only when a pattern matched, so a repeated mention whose pattern found
            // nothing is tried again.
            val addingMentions = mutableListOf<String>()
            comment.mentions.forEach { mention ->
                if (addingMentions.contains(mention.mention)) return@forEach
                try {
                    // findAll returns a lazy sequence, so any() and forEach each run the search
                    // over the text.
                    val tags = Regex(mention.mention).findAll(comment.postText)
                    if (tags.any()) {
                        addingMentions.add(mention.mention)
                    }
                    tags.forEach { matchResult ->
                        matchResult.groups.firstOrNull()?.let { match ->
                            spannable.setSpan(
                                MentionClickableSpan(
                                    context,
                                    mention,
                                    { delegate.onMentionClick(it) }
                                ),
                                match.range.first,
                                match.range.last + 1,
                                comment.postText.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                } catch (e: Exception) {
                    L.e("Something went wrong during set tag.")
                    L.e(e)
                }
            }
            commentText.text = spannable
        } else {
            commentText.showIsNotNullOrEmpty(comment.postText)
        }
        // Set in both branches, after the text has been assigned.
        commentText.enableDefaultMovementMethod()
    }

    /**
     * The count and its dot are shown only when likesCount is above zero; 0 and 1 use the singular
     * string and 2 or more the plural, so 3 becomes the feed_comments_n_likes text with "3".
     */
    fun setLikes(comment: FeedItemComment) = with(comment) {
        likes.show(likesCount > 0)
        likeDot.show(likesCount > 0)
        likes.text = when {
            likesCount <= 1 -> context.getString(R.string.feed_comments_n_like, likesCount.toString())
            else -> context.getString(R.string.feed_comments_n_likes, likesCount.toString())
        }
        val color: Int
        val icon: Int
        // Haptic feedback fires whenever a liked comment is drawn, including at every bind, and
        // FLAG_IGNORE_GLOBAL_SETTING makes it fire even when the user's haptic setting is off.
        if (liked) {
            like.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            icon = R.drawable.ic_liked
            color = appearanceColor
        } else {
            icon = R.drawable.ic_like
            color = getResColor(R.color.black_two)
        }

        like.setImageResource(icon)
        like.setColorFilter(color)
    }

    /**
     * Any player from the previous bind is stopped, released and detached first; each branch then
     * sets the preview, location, attachment container and video wrapper visibility so the row
     * shows only this comment's kind of attachment.
     */
    private fun setupAttachment(comment: FeedItemComment, glide: GlideRequests) {
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        videoView?.player = null
        when (comment.contentType) {
            CommentContentType.IMAGE -> {
                preview.show()
                location.gone()
                attachmentContainer.show()
                videoPlayerWrapper.gone()

                // The spinner stays until Glide either delivers the image or fails; a failure
                // leaves a greyish brown fill.
                previewLoading.show()
                glide
                    .load(comment.attachments?.first()?.url)
                    .error(ColorDrawable(getResColor(R.color.greyish_brown)))
                    .listener(
                        SimpleLoadListener(
                            onResourceReady = { previewLoading.gone() },
                            onLoadFailed = { previewLoading.gone() }
                        )
                    )
                    .into(preview)
            }
            // Same handling as IMAGE but loads gifUrl instead of the first attachment.
            CommentContentType.GIF -> {
                preview.show()
                attachmentContainer.show()
                location.gone()
                videoPlayerWrapper.gone()

                previewLoading.show()
                glide
                    .load(comment.gifUrl)
                    .error(ColorDrawable(getResColor(R.color.greyish_brown)))
                    .listener(
                        SimpleLoadListener(
                            onResourceReady = { previewLoading.gone() },
                            onLoadFailed = { previewLoading.gone() }
                        )
                    )
                    .into(preview)
            }
            // Play button and background are shown and the video container is hidden, resetting
            // the row to its before-play state.
            CommentContentType.VIDEO -> {
                comment.attachments?.let { attachments ->
                    playButton?.show()
                    videoBackground?.show()
                    videoContainer?.hide()

                    videoView = videoPlayerLayout.findViewById(R.id.video)
                    // resize video player layout in app
                    videoView?.let {
                        // The player is a square of 70% of the screen width from system display
                        // metrics: a 1080 px wide screen gives 756 x 756.
                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                        val videoSize = (screenWidth * 0.7).toInt()
                        it.layoutParams = FrameLayout.LayoutParams(videoSize, videoSize)
                    }

                    fullScreenView = videoPlayerLayout.findViewById(R.id.full_screen)
                    fullScreenView?.setOnSingleClickListener({ goToFullScreenSize() })

                    attachmentContainer.gone()
                    location.gone()
                    preview.gone()
                    videoPlayerWrapper.show()

                    // The video URL is the first attachment of type Video; the still background
                    // uses the first Image attachment and falls back to the video URL itself.
                    attachments.firstOrNull { it?.type == FileType.Video }
                        ?.url
                        ?.let { url ->
                            videoBackground
                                ?.let {
                                    GlideApp
                                        .with(itemView.context)
                                        .load(
                                            Uri.parse(
                                                attachments.firstOrNull { it?.type == FileType.Image }
                                                    ?.url ?: url
                                            )
                                        )
                                        .placeholder(ColorDrawable(Color.BLACK))
                                        .into(videoBackground)
                                }
                            // Tapping play creates or reuses the player for this URL, then shows
                            // the video container and hides the play button and background image.
                            playButton?.setOnClickListener {
                                initializePlayer(
                                    uri = Uri.parse(url),
                                    thumbnailUri = attachments.firstOrNull { it?.type == FileType.Image }?.url,
                                    comment = comment
                                )
                                videoContainer?.show()
                                playButton.gone()
                                videoBackground?.gone()
                            }
                        }
                }
            }
            // Asserts that a LOCATION comment carries a location.
            CommentContentType.LOCATION -> {
                location.setLocation(comment.location!!)
                location.show()
                attachmentContainer.show()
                videoPlayerWrapper.gone()

                preview.gone()
            }
            else -> {
                attachmentContainer.gone()
                preview.gone()
                location.gone()
                videoPlayerWrapper.gone()
            }
        }
    }

    /**
     * Builds a player with the default track selector and load control only when none exists,
     * attaches it to the view, sets audio attributes and adds this holder as a listener; the
     * listener is added only on creation, so a reused player is not registered twice. Both
     * branches then prepare a progressive source for the URI, start playback and load the
     * thumbnail into the exo_shutter view.
     */
    internal fun initializePlayer(
        uri: Uri,
        thumbnailUri: String?,
        comment: FeedItemComment
    ) {
        if (exoPlayer == null) {
            exoPlayer = SimpleExoPlayer
                .Builder(context)
                .setTrackSelector(DefaultTrackSelector(context))
                .setLoadControl(DefaultLoadControl())
                .build()

            videoView?.player = exoPlayer
            exoPlayer?.setAudioAttributes(audioAttributes, true)

            // The user agent string includes the video URI and the current time in milliseconds.
            val userAgent = Util.getUserAgent(
                context,
                "InteractiveVideoPlayer_${uri}_${DateTime.now().millis}"
            )
            val progressiveMediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(context, userAgent)
            )
            val videoSource: MediaSource = progressiveMediaSource.createMediaSource(uri)
            exoPlayer?.prepare(videoSource)
            exoPlayer?.playWhenReady = true
            exoPlayer?.addListener(this)
            videoView?.findViewById<ImageView>(R.id.exo_shutter)?.let { thumbnail ->
                GlideApp.with(itemView.context)
                    .load(thumbnailUri ?: uri)
                    .placeholder(ColorDrawable(Color.BLACK))
                    .into(thumbnail)
            }
        } else {
            val userAgent = Util.getUserAgent(
                context,
                "InteractiveVideoPlayer_${uri}_${DateTime.now().millis}"
            )
            val progressiveMediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(context, userAgent)
            )
            val videoSource: MediaSource = progressiveMediaSource.createMediaSource(uri)
            exoPlayer?.prepare(videoSource)
            exoPlayer?.playWhenReady = true
            videoView?.findViewById<ImageView>(R.id.exo_shutter)?.let { thumbnail ->
                GlideApp.with(itemView.context)
                    .load(thumbnailUri ?: uri)
                    .placeholder(ColorDrawable(Color.BLACK))
                    .into(thumbnail)
            }
        }

        // Long-press on the video frame opens the comment menu and a tap flips playWhenReady,
        // pausing or resuming playback.
        videoView
            ?.findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame)
            ?.let { playerViewLayout ->
                playerViewLayout.setOnLongClickListener { delegate.showCommentMenu(comment) }

                playerViewLayout.setOnClickListener {
                    exoPlayer?.playWhenReady = !(exoPlayer?.playWhenReady ?: true)
                }
            }
        // The player is handed to the delegate on each call, whether new or reused.
        exoPlayer?.let { delegate.registerPlayer(it) }
    }

    /**
     * Does nothing until the PlayerView has a player, i.e. until play has been tapped in this
     * bind.
     */
    private fun goToFullScreenSize() = videoView
        ?.player
        ?.let {
            delegate.goFullScreen(it, videoView)
        }

    /**
     * Keyed by the author's user id, which is asserted non-null; the first call for an id builds
     * the initials drawable and stores it, later calls return the stored one.
     */
    private fun getDrawable(comment: FeedItemComment): Drawable {
        return errorDrawableCash.get(comment.postedByUser.userId!!)
            ?: DefaultAvatarDrawable(appearanceColor, comment.postedByUser.initials)
                .also {
                    errorDrawableCash.put(comment.postedByUser.userId!!, it)
                }
    }

    /**
     * Same teardown as at the start of setupAttachment: stop, release, forget the player and
     * detach it from the view.
     */
    fun releasePlayer() {
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        videoView?.player = null
    }
}
