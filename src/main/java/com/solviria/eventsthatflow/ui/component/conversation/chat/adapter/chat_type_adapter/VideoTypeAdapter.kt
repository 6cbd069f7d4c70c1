/*
 * Shows chat messages that carry a video as list rows. On bind, the adapter works out whether the
 * current user sent the message, switches the row's constraints and bubble mask to match, and
 * fills the shared fields through base-class helpers. It then loads a thumbnail from Firebase
 * Storage with Glide. The holder keeps the bound message, the sender side and the active
 * constraint set, and later time-hiding and click handling read that state. Unless the adapter is
 * in preview mode, the holder wires clicks on the preview, the like count and the like icon, plus
 * a long press on the row.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.GlideRequests
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDetailNavigator
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.OnClickListeners
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setOnClickListeners
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

/**
 * getItemType returns the type string passed in here unchanged. When navigator is null, every
 * navigation call below is skipped.
 */
class VideoTypeAdapter(
    delegate: Delegate,
    isPreviewMode: Boolean,
    private val type: String,
    private val navigator: ChatDetailNavigator?
) : BaseChatTypeAdapter(delegate, isPreviewMode), ChatDelegateAdapter {

    /**
     * Glide requests are bound to the application context, not to a view or activity, so loads do
     * not follow an activity's lifecycle.
     */
    private var request: GlideRequests = GlideApp.with(getAppContext)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        VideoViewHolder(parent.inflateView(R.layout.list_item_chat_video))

    override fun getItemType(): String {
        return type
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
        bindOption: Any?
    ) {
        // The cast throws if the item is null or not a Message.
        val model = item as Message
        (viewHolder as VideoViewHolder).run {

            // The sender id is converted to Long before comparing. A null sender id gives null,
            // which never equals the current id, so the message counts as not own.
            val isOwn: Boolean = with(delegate.currentUserId to model.senderId) {
                first == second?.toLong()
            }

            // This must run before bind and showTime, because it sets the holder's isOwn and
            // currentLayoutSet, which they read.
            applyLayout(isOwn)
            setupBaseData(time, avatar, model)
            setUserName(userName, viewHolder.adapterPosition)
            setReadStatus(readStatus, isOwn, model)
            setupTime(time, model.dateTime)
            setupLike(likeGroup, likeIcon, likes, isOwn, model)
            setupThumbClick(avatar, model.senderId)

            bind(model)
        }

    }

    /**
     * The as? cast makes holders of any other type a no-op.
     */
    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) {
        (viewHolder as? VideoViewHolder)?.run {
            showTime(isHide)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {

    }

    // The thumbnail is stored under the file's base name (text before the first dot) as a .jpg
    private fun getThumbnailReference(fileName: String): StorageReference {
        // Example: "clip.final.mp4" splits into clip, final and mp4, so the base is "clip". Runs
        // of dots count as one separator. A name starting with a dot, such as ".mp4", gives an
        // empty base and so ".jpg".
        val mainFileName =
            if (fileName.contains(".")) fileName.split("[.]+".toRegex()).dropLastWhile { it.isEmpty() }[0]
            else fileName

        // The reference path is video/thumbnail-video/<base>.jpg under the fixed bucket URL.
        return FirebaseStorage.getInstance()
            .getReferenceFromUrl("gs://storage-bucket.example").child("video")
            .child("thumbnail-video").child("${mainFileName}.jpg")
    }

    /**
     * invoke handles taps on the like count and like icon, matched by view id. The
     * OnClickListeners callbacks handle the preview's single, double and long clicks.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        (View) -> Unit, OnClickListeners {

        val time = itemView.findViewById<TextView>(R.id.textView_chat_message_time)
        val preview = itemView.findViewById<BezelImageView>(R.id.imageView_list_item_video_chat_message)
        val avatar = itemView.findViewById<BezelImageView>(R.id.bezelImageView_list_item_video_chat_avatar)
        val userName = itemView.findViewById<TextView>(R.id.textView_list_item_chat_image_user_name)
        val progressBar = itemView.findViewById<View>(R.id.chat_list_item_video_progress)
        val playIcon = itemView.findViewById<ImageView>(R.id.play_icon)
        val readStatus = itemView.findViewById<View>(R.id.read_status)
        val likes = itemView.findViewById<TextView>(R.id.tv_chat_message_like_count)
        val likeIcon = itemView.findViewById<ImageView>(R.id.iv_chat_message_like)
        val likeGroup = itemView.findViewById<Group>(R.id.group_chat_message_likes)
        /**
         * The inflated layout's root must be a ConstraintLayout, or creating the holder throws.
         */
        val constraintLayout = itemView as ConstraintLayout

        private var model: Message? = null

        /**
         * Both sets are cloned once per holder. Applying either one replaces the row's
         * constraints, so a recycled holder can switch between the own and other-sender sides.
         */
        val constraintSetOwn = ConstraintSet().apply {
            clone(itemView.context, R.layout.list_item_chat_video_own)
        }

        val constraintSetMessage = ConstraintSet().apply {
            clone(itemView.context, R.layout.list_item_chat_video)
        }

        /**
         * Stays null until applyLayout first runs, and showTime passes it on as it is.
         */
        private var currentLayoutSet: ConstraintSet? = null
        private var isOwn: Boolean = false

        init {
            if (!isPreviewMode) {
                itemView.setOnLongClickListener {
                    delegate.showMessageMenu(layoutPosition)
                    // Returning false leaves the long press unconsumed.
                    false
                }

                preview.setOnClickListeners(listener = this)
                likes.setOnSingleClickListener(this)
                likeIcon.setOnSingleClickListener(this)
            }
        }

        fun applyLayout(isOwn: Boolean) {
            this.isOwn = isOwn

            // Both branches overwrite this initial value.
            var drawable: Int = R.drawable.bg_message
            if (isOwn) {
                drawable = R.drawable.bg_message_own
                constraintSetOwn.applyTo(constraintLayout)
                currentLayoutSet = constraintSetOwn
            } else {
                constraintSetMessage.applyTo(constraintLayout)
                drawable = R.drawable.bg_message
                currentLayoutSet = constraintSetMessage
            }

            // The mask clips the thumbnail to the bubble shape for the chosen side.
            preview.setMaskDrawable(
                ContextCompat.getDrawable(
                    preview.context, drawable
                )
            )
        }

        fun showTime(isHide: Boolean = false) {
            showTime(
                currentLayoutSet,
                userName,
                readStatus,
                constraintLayout,
                time,
                isOwn,
                progressBar,
                isHide = isHide
            )
        }

        /**
         * The stored message is what the like handlers and double click act on.
         */
        fun bind(message: Message) {
            this.model = message

            progressBar.show()
            playIcon.gone()
            // The same flat colour is used as both placeholder and error image. The colour depends
            // on the isOwn value set by applyLayout.
            val errorDrawable = ColorDrawable(getResColor(if (isOwn) R.color.pale_grey_two else R.color.black_two))

            // The !! throws if the message has no binaryContent.
            request.load(getThumbnailReference(message.binaryContent!!))
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        L.d(model.toString())

                        // The spinner is swapped for the play icon only on the first resource
                        // delivered.
                        if (isFirstResource) {
                            progressBar.gone()
                            playIcon.show()
                        }

                        // Returning false lets Glide set the drawable into the preview itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        L.e(e)
                        L.e(model.toString())

                        // On failure the play icon is still shown. Opening the video reads
                        // binaryContent rather than the thumbnail, so it still works.
                        if (isFirstResource) {
                            progressBar.gone()
                            playIcon.show()
                        }
                        return false
                    }

                }).error(errorDrawable)
                .placeholder(errorDrawable)
                .into(preview)
        }

        override fun invoke(view: View) {
            when (view.id) {
                likes.id -> {
                    // Only users whose like flag is true are kept. For example, {a=true, b=false}
                    // passes [a].
                    model?.let { message ->
                        navigator?.openLikesList(
                            message.likes.filterValues { it }.keys.toList()
                        )
                    }

                }

                likeIcon.id -> {
                    model?.let { message ->
                        FirebaseHelper.DataBase.performLike(message)
                    }
                }
            }
        }

        override fun onSingleClickListener(v: View) {
            // The item is fetched again by layoutPosition instead of using the stored model. The
            // URL is built by stripping every ".jpg" and appending ".mp4": "clip.jpg" becomes
            // "clip.mp4", but "clip.mp4" becomes "clip.mp4.mp4".
            delegate.getItem(layoutPosition).let { item ->
                item.binaryContent?.let {
                    navigator?.openVideo(
                        "${it.replace(".jpg", "")}.mp4"
                    )
                }
            }
        }

        /**
         * A double tap on the preview calls the same performLike as the like icon.
         */
        override fun onDoubleClickListener(v: View) {
            model?.let { message ->
                FirebaseHelper.DataBase.performLike(message)
            }
        }

        override fun onLongClickListener(v: View) {
            // Opens the same message menu as a long press on the whole row.
            delegate.showMessageMenu(layoutPosition)
        }


    }

}
