/*
 * Shows chat messages that carry an image, in a chat list driven by a delegate adapter keyed by
 * the type string passed in. Binding first decides whether the message is the current user's own.
 * It then switches the row between two constraint sets and bubble masks and fills the shared
 * metadata through base-class helpers. Finally the view holder loads the picture from a Firebase
 * Storage path through Glide. The holder keeps the bound message and the current constraint set,
 * so showTime and the click handlers depend on applyLayout and bind having run first, and in
 * preview mode the holder attaches no click listeners.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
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
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setOnClickListeners
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

/**
 * With a null navigator, opening the likes list and opening the full image both do nothing.
 */
class ImageTypeAdapter constructor(delegate: BaseChatTypeAdapter.Delegate, isPreviewMode: Boolean,
                                   private val type:String,
                                   private val navigator: ChatDetailNavigator?
) : BaseChatTypeAdapter(delegate, isPreviewMode), ChatDelegateAdapter {


    override fun getItemType(): Any = type
    /**
     * A single Glide request manager tied to the application context is shared by every holder
     * this adapter creates, so loads are not bound to an activity lifecycle.
     */
    private var request: GlideRequests = GlideApp.with(getAppContext)


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ImageViewHolder(parent.inflateView(R.layout.list_item_chat_image, false))

    /**
     * The item must be a Message and the holder an ImageViewHolder, otherwise these casts throw
     * ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?, payloads: List<Any?>, bindOption: Any?){
        val holder = viewHolder as ImageViewHolder
        val model = item as Message
        // A message without a sender id is never treated as own
        val isOwn = delegate.currentUserId == model.senderId?.toLong()
        // This must run before holder.bind, because bind picks its placeholder colour from the
        // isOwn flag that applyLayout stores.
        holder.applyLayout(isOwn)
        setupBaseData(holder.time, holder.avatar, model)
        setUserName(holder.userName, viewHolder.adapterPosition)
        setReadStatus(holder.readStatus, isOwn, model)
        setupTime(holder.time, model.dateTime)
        setupLike(holder.likeGroup, holder.likeIcon, holder.likes, isOwn, model)
        setupThumbClick(holder.avatar, model.senderId)
        holder.bind(model)
    }

    /**
     * Holders of any other type are ignored.
     */
    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) {
        if (viewHolder is ImageViewHolder) {
            viewHolder.showTime(isHide)
        }
    }

    /**
     * Nothing is released on recycle; a later bind starts a new Glide load into the same preview,
     * and Glide clears that target's previous request.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {
    }
    /**
     * Resolves the object named fileName under the "image" folder of the bucket; a null fileName
     * throws NullPointerException through the !!.
     */
    private fun getImageReference(fileName: String?): StorageReference {
        return FirebaseStorage.getInstance()
                .getReferenceFromUrl("gs://your-project-id.appspot.com")
                .child("image").child(fileName!!)

    }
    /**
     * The holder is also a View click function through its invoke operator, used by the like
     * views, and an OnClickListeners for single, double and long taps on the preview.
     */
    inner class ImageViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView), (View) -> Unit,
            OnClickListeners {

        val time = itemView.findViewById<TextView>(R.id.textView_chat_message_time)!!
        val preview = itemView.findViewById<BezelImageView>(R.id.imageView_list_item_image_chat_message)!!
        val avatar = itemView.findViewById<BezelImageView>(R.id.bezelImageView_list_item_image_chat_avatar)!!
        val userName = itemView.findViewById<TextView>(R.id.textView_list_item_chat_image_user_name)!!
        val progressBar = itemView.findViewById<View>(R.id.chat_list_item_image_progress)!!
        val readStatus = itemView.findViewById<View>(R.id.read_status)!!
        val likes: TextView = itemView.findViewById(R.id.tv_chat_message_like_count)
        val likeIcon: ImageView = itemView.findViewById(R.id.iv_chat_message_like)
        val likeGroup: Group = itemView.findViewById(R.id.group_chat_message_likes)

        /**
         * The row root must be a ConstraintLayout, because both constraint sets are applied to it;
         * the cast throws otherwise.
         */
        val constraintLayout = itemView as ConstraintLayout
        val constraintSetOwn = ConstraintSet()
        val constraintSetMessage = ConstraintSet()
        /**
         * Stays null until the first applyLayout, and showTime passes it on unchanged.
         */
        private var currentLayoutSet: ConstraintSet? = null
        private var isOwn = false
        private var model: Message? = null

        /**
         * Both sets are cloned once per holder, so changing alignment on rebind only reapplies
         * constraints and inflates nothing.
         */
        init {
            constraintSetOwn.clone(itemView.context, R.layout.list_item_chat_image_own)
            constraintSetMessage.clone(itemView.context, R.layout.list_item_chat_image)
            if (!isPreviewMode) {
                // A tap shows the time on this row, then reports the row's layoutPosition to the
                // adapter-level showTimeFor.
                itemView.setOnClickListener {
                    showTime(isHide = false)
                    showTimeFor(layoutPosition)
                }
                // Returning false leaves the long click unconsumed.
                itemView.setOnLongClickListener {
                    delegate.showMessageMenu(layoutPosition);false
                }
                preview.setOnClickListeners(false, this)
                likes.setOnSingleClickListener(this)
                likeIcon.setOnSingleClickListener(this)
            }
        }

        fun applyLayout(own: Boolean) {
            isOwn = own
            val drawable: Int
            if (own) {
                drawable = R.drawable.bg_message_own
                currentLayoutSet = constraintSetOwn
            } else {
                drawable = R.drawable.bg_message
                currentLayoutSet = constraintSetMessage
            }
            currentLayoutSet?.applyTo(constraintLayout)
            // The same own/other choice also sets the preview's mask, so the two row kinds differ
            // in both constraints and mask.
            preview.setMaskDrawable(ContextCompat.getDrawable(preview.context, drawable))
        }

         /**
          * Forwards the holder's stored state to the adapter-level showTime; isHide defaults to
          * false, which shows the time.
          */
         fun showTime(isHide: Boolean = false) = this@ImageTypeAdapter.showTime(currentLayoutSet, userName, readStatus,
                 constraintLayout, time, isOwn, progressBar, isHide = isHide)

        /**
         * Stores the message for the click handlers and shows the progress bar until Glide reports
         * either success or failure.
         */
        fun bind(message: Message) {
            model = message
            progressBar.show()
            // The placeholder and the error drawable share one solid colour: pale_grey_two for own
            // messages, black_two otherwise.
            val postColor = getResColor(
                    if (isOwn) R.color.pale_grey_two else R.color.black_two)
            // DATA caching keeps the original downloaded bytes on disk, and SIZE_ORIGINAL asks for
            // the image at full resolution instead of the view's size.
            request.load(getImageReference(message.binaryContent))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(ColorDrawable(postColor)).error(ColorDrawable(postColor))
                    .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide still apply the error drawable to the
                        // preview.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            L.e(e)
                            L.e(model.toString())
                            progressBar.gone()
                            return false
                        }

                        // Returning false lets Glide set the resource itself, with the cross-fade
                        // transition.
                        override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            L.d(model.toString())
                            progressBar.gone()
                            return false
                        }
                    }).into(preview)
        }

        // Handles taps on the like counter and the like icon
        override operator fun invoke(view: View) {
            // Matches by view id, so a view with any other id does nothing.
            when(view.id){
                // Passes only the keys whose value is true; for example, likes {a=true, b=false}
                // lists only a.
                likes.id-> model?.let { m->navigator?.openLikesList(m.likes.filter { it.value }.keys.toList()) }
                // Hands the whole stored message to performLike and does nothing before the first
                // bind.
                likeIcon.id-> model?.let { m->FirebaseHelper.DataBase.performLike(m) }
            }
        }

        /**
         * Reads the message from the delegate at the current layoutPosition instead of the stored
         * model, and throws if its binaryContent is null.
         */
        override fun onSingleClickListener(v: View) {
            navigator?.showImage(delegate.getItem(layoutPosition).binaryContent!!, preview)
        }

        /**
         * A double tap on the preview likes the message the same way the like icon does, and does
         * nothing before bind.
         */
        override fun onDoubleClickListener(v: View) {
            model?.let { FirebaseHelper.DataBase.performLike(it) }
        }

        /**
         * A long press on the preview opens the same message menu as a long press on the row.
         */
        override fun onLongClickListener(v: View) {
            delegate.showMessageMenu(layoutPosition)
        }
    }
}
