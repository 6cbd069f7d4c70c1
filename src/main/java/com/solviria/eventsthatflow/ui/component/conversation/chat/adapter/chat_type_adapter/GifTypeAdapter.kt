/*
 * Shows GIF chat messages in a RecyclerView and lets the user act on them through clicks. The
 * adapter inflates one item layout and hands binding to GifViewHolder, which switches between two
 * constraint sets for the user's own messages and other people's. The holder then loads the GIF
 * with Glide into a masked preview, showing a progress view until the load ends. Clicks on the
 * item and on the preview show the time or open the message menu, and the like views and a double
 * click route to likes. onBindViewHolder must call applyLayout before bind, because bind reads the
 * isOwn flag that applyLayout stores.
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

class GifTypeAdapter(delegate: BaseChatTypeAdapter.Delegate,
                     isPreviewMode: Boolean,
                     private val type: String,
                     private val navigator: ChatDetailNavigator?
): BaseChatTypeAdapter(delegate,isPreviewMode), ChatDelegateAdapter {

    /**
     * One Glide request manager is created per adapter and shared by every holder it creates.
     */
    private val request: GlideRequests = GlideApp.with(getAppContext)

    /**
     * The constructor's type string is returned as this adapter's item-type key.
     */
    override fun getItemType(): Any = type

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflateView = parent.inflateView(R.layout.list_item_chat_image, false)
        return GifViewHolder(inflateView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?,
                                  payloads: List<Any?>,
                                  bindOption: Any?
    ) {
        val holder = viewHolder as GifViewHolder
        val model = item as Message
        // A missing senderId counts as 0. For example, senderId "42" with currentUserId 42 gives
        // an own message.
        val isOwn = delegate.currentUserId == (model.senderId?.toLong() ?: 0)
        // This must run first, because it sets currentLayoutSet and isOwn, which showTime and bind
        // read later in this method.
        holder.applyLayout(isOwn)
        setupBaseData(holder.time, holder.avatar, model)
        setUserName(holder.userName, viewHolder.adapterPosition)
        setReadStatus(holder.readStatus, isOwn, model)
        setupTime(holder.time,model.dateTime)
        setupLike(holder.likeGroup,holder.likeIcon,holder.likes,isOwn,model)
        setupThumbClick(holder.avatar,model.senderId
        )

        holder.bind(model)
    }

    /**
     * There is no per-holder cleanup here. A later bind calls into(preview), and Glide then
     * replaces any earlier request on that view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {}

    /**
     * Holders of any other type are ignored, so the call is safe to send to every visible holder.
     */
    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) {
        (viewHolder as? GifViewHolder)?.showTime(isHide)
    }

    /**
     * The holder is invoked as (View) -> Unit by the like counter and like icon. Through
     * OnClickListeners it receives single, double and long clicks from the preview.
     */
    inner class GifViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), (View) -> Unit, OnClickListeners {
        val time: TextView = itemView.findViewById(R.id.textView_chat_message_time)
        val preview: BezelImageView = itemView.findViewById(R.id.imageView_list_item_image_chat_message)

        val avatar: BezelImageView = itemView.findViewById(R.id.bezelImageView_list_item_image_chat_avatar)
        val userName: TextView = itemView.findViewById(R.id.textView_list_item_chat_image_user_name)
        val progressBar: View = itemView.findViewById(R.id.chat_list_item_image_progress)
        val readStatus: View = itemView.findViewById(R.id.read_status)

        val likes: TextView = itemView.findViewById(R.id.tv_chat_message_like_count)
        val likeIcon: ImageView = itemView.findViewById(R.id.iv_chat_message_like)
        val likeGroup : Group = itemView.findViewById(R.id.group_chat_message_likes)


        /**
         * This stays null until applyLayout runs, so a showTime call before the first bind passes
         * null.
         */
        private var currentLayoutSet: ConstraintSet? = null
        val constraintLayout: ConstraintLayout = itemView as ConstraintLayout
        val constraintSetOwn = ConstraintSet()
        val constraintSetMessage = ConstraintSet()
        private var isOwn =false
        private var model: Message? =null
        init {
            // Both constraint sets are cloned once per holder from the two layouts. Switching
            // between own and other messages then only re-applies constraints instead of inflating
            // a new view.
            constraintSetOwn.clone(itemView.context, R.layout.list_item_chat_image_own)
            constraintSetMessage.clone(itemView.context, R.layout.list_item_chat_image)

            // In preview mode no listeners are attached, so the item is display-only.
            if (!isPreviewMode) {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        showTime(false)
                        showTimeFor(layoutPosition)
                    }
                })
                itemView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        delegate.showMessageMenu(layoutPosition)
                        // Returning false leaves the long press unconsumed, so Android may also
                        // deliver a normal click when the finger lifts.
                        return false
                    }
                })
                preview.setOnClickListeners(listener = this)
                likes.setOnSingleClickListener(this)
                likeIcon.setOnSingleClickListener(this)
            }
        }


        fun applyLayout(own: Boolean) {
            isOwn = own
            val backgroundRes = if (own) {
                currentLayoutSet = constraintSetOwn
                R.drawable.bg_message_own
            } else {
                currentLayoutSet = constraintSetMessage
                R.drawable.bg_message
            }
            // applyTo replaces the root's constraints, so every view id in the two cloned layouts
            // must exist in the inflated view.
            currentLayoutSet?.applyTo(constraintLayout)
            // The bubble background is used as a mask, so the GIF takes the bubble's shape.
            preview.setMaskDrawable(ContextCompat.getDrawable(preview.context, backgroundRes))
        }

        fun showTime(isHide: Boolean = false) {
            this@GifTypeAdapter.showTime(
                currentLayoutSet,
                userName, readStatus,
                constraintLayout,
                time,
                isOwn,
                progressBar,
                isHide = isHide
            )
        }

        fun bind(message: Message) {
            this.model=message
            // When no size is stored, both values are Int.MIN_VALUE, which equals Glide's
            // Target.SIZE_ORIGINAL. The GIF then loads at its original dimensions instead of a
            // fixed override.
            val height = message.attributes?.gifSize?.height ?: Int.MIN_VALUE
            val width = message.attributes?.gifSize?.width ?: Int.MIN_VALUE
            // The progress view is shown before the load starts and is hidden in both listener
            // callbacks below.
            progressBar.show()
            // The same color drawable serves as placeholder and error image, chosen to match the
            // bubble color for own and other messages.
            val placeholderColorRes = if (isOwn) {
                R.color.pale_grey_two
            } else {
                R.color.black_two
            }
            val placeholderColor = ColorDrawable(getResColor(placeholderColorRes))
            // DiskCacheStrategy.DATA caches the original downloaded bytes. The cross-fade softens
            // the swap from the placeholder color.
            request
                .load(message.attributes?.gifUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(width, height)
                .placeholder(placeholderColor)
                .error(placeholderColor)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        L.e(e)
                        L.e(model.toString())
                        progressBar.gone()
                        // Returning false lets Glide go on and set the error drawable on the
                        // preview.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        L.d(model.toString())
                        progressBar.gone()
                        // Returning false lets Glide put the resource into the preview itself.
                        return false
                    }
                })
                .into(preview)
        }

        // Like counter opens the list of users who liked; like icon toggles a like.
        override fun invoke(view: View) {
            // Nothing happens until bind has set model.
            view.apply {
                when (id) {
                    likes.id -> {
                        model?.let {
                            // The inner it is a map entry, not the message. Only users whose value
                            // is true are passed, so likes {a=true, b=false} opens the list with
                            // [a].
                            navigator?.openLikesList(it.likes.filter { it.value }.keys.toList())
                        }
                    }
                    likeIcon.id -> {
                        model?.let {
                            FirebaseHelper.DataBase.performLike(it)
                        }

                    }
                }
            }
        }

        /**
         * A single click on the preview does the same as a click on the whole item.
         */
        override fun onSingleClickListener(v: View) {
            showTime(false)
            showTimeFor(layoutPosition)

        }

        /**
         * A double click on the preview likes the message, just as the like icon does.
         */
        override fun onDoubleClickListener(v: View) {
            model?.let {
                FirebaseHelper.DataBase.performLike(it)
            }
        }

        /**
         * A long click on the preview opens the same message menu as a long click on the item.
         */
        override fun onLongClickListener(v: View) {
            delegate.showMessageMenu(layoutPosition)

        }
    }
}
