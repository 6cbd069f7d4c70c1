/*
 * Shows a sticker message in the chat list. On each bind it picks the own or incoming constraint
 * set, loads the sticker image from app assets, and passes time, avatar, sender name, read status
 * and likes to the shared base-class helpers. The inner holder keeps the bound Message so its
 * click callbacks act on that message. Taps toggle the time, long presses open the message menu,
 * and double taps or the like icon pass the message to FirebaseHelper.DataBase.performLike. The
 * like counter opens the list of likers. In preview mode no listeners are attached.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDetailNavigator
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.OnClickListeners
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setOnClickListeners
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import java.io.IOException
import java.io.InputStream

class StickerTypeAdapter(
    delegate: Delegate,
    isPreviewMode: Boolean,
    private val type: String,
    private val navigator: ChatDetailNavigator?
) : BaseChatTypeAdapter(delegate, isPreviewMode), ChatDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StickerViewHolder(parent.inflateView(R.layout.list_item_chat_sticker))
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
        bindOption: Any?
    ) {
        // Both casts throw ClassCastException if this adapter gets another holder or item type.
        val holder = viewHolder as StickerViewHolder
        val model = item as Message
        // a missing sender id never counts as the current user
        val isMessageOwn = item.senderId?.toLong() == delegate.currentUserId
        // Holders are reused for own and incoming messages, so the matching constraint set is
        // applied again on every bind, before the other views are filled.
        holder.applyLayout(isMessageOwn)
        // A null binaryContent still goes through the asset lookup. A missing file only ends in
        // the logged IOException inside setSticker.
        setSticker(holder.sticker, item.binaryContent.orEmpty())
        setupBaseData(holder.time, holder.avatar, model)
        setUserName(holder.userName, viewHolder.adapterPosition)
        setReadStatus(holder.readStatus, isMessageOwn, model)
        setupTime(holder.time, item.dateTime)
        setupLike(
            holder.likeGroup,
            holder.likeIcon,
            holder.likes,
            isMessageOwn,
            item
        )

        setupThumbClick(holder.avatar, item.senderId)

        // The like and likes-list callbacks read this stored message, and they do nothing until it
        // is set.
        holder.bind(item)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {

    }

    override fun getItemType(): String = type

    /**
     * isHide goes to the holder, which passes it on with its current constraint set.
     */
    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) {
        if (viewHolder is StickerViewHolder) viewHolder.showTime(isHide)
    }

    /**
     * Acts as two kinds of click target. The OnClickListeners overrides handle the sticker image,
     * and invoke handles the single-click listeners on the like counter and like icon, told apart
     * by view id.
     */
    inner class StickerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), OnClickListeners, (View) -> Unit {

        val sticker: ImageView = itemView.findViewById(R.id.imageView_list_item_sticker_chat_message)
        val avatar: BezelImageView =
            itemView.findViewById(R.id.bezelImageView_list_item_sticker_chat_avatar)
        val time: TextView = itemView.findViewById(R.id.textView_chat_message_time)
        val readStatus: View = itemView.findViewById(R.id.read_status)
        val userName: TextView =
            itemView.findViewById(R.id.textView_list_item_chat_image_user_name)

        val likes: TextView = itemView.findViewById(R.id.tv_chat_message_like_count)
        val likeIcon: ImageView = itemView.findViewById(R.id.iv_chat_message_like)
        val likeGroup: Group = itemView.findViewById(R.id.group_chat_message_likes)

        /**
         * The layout's root must be a ConstraintLayout, or creating the holder throws
         * ClassCastException.
         */
        val constraintLayout = itemView as ConstraintLayout
        val constraintSetOwn = ConstraintSet()
        val constraintSetMessage = ConstraintSet()
        private var isOwn = false
        private var currentLayoutSet: ConstraintSet? = null
        private var model: Message? = null

        /**
         * Both constraint sets are cloned once per holder from the two layouts, so changing sides
         * on bind is only an applyTo call and not a new inflation.
         */
        init {
            constraintSetOwn.clone(
                itemView.context,
                R.layout.list_item_chat_sticker_own
            )
            constraintSetMessage.clone(itemView.context, R.layout.list_item_chat_sticker)

            // In preview mode no listeners are attached, so the row cannot be tapped, long-pressed
            // or liked.
            if (!isPreviewMode) {
                itemView.setOnClickListener(
                    View.OnClickListener {
                        showTime()
                        // layoutPosition is read at click time, not captured at bind, so it
                        // follows later moves of the row.
                        showTimeFor(layoutPosition)
                    }
                )

                itemView.setOnLongClickListener(
                    View.OnLongClickListener {
                        delegate.showMessageMenu(layoutPosition)
                        // Returning false tells the framework the long press was not consumed.
                        false
                    }
                )

                // Passing this as OnClickListeners sends sticker gestures to the single, double
                // and long overrides below.
                sticker.setOnClickListeners(false, this)
                likes.setOnSingleClickListener(this)
                likeIcon.setOnSingleClickListener(this)
            }
        }

        fun applyLayout(own: Boolean) {
            isOwn = own
            currentLayoutSet = if (own) {
                constraintSetOwn
            } else {
                constraintSetMessage
            }
            currentLayoutSet?.applyTo(constraintLayout)
        }

        /**
         * With the default isHide of false this is the tap path. hideTime passes an explicit value
         * instead.
         */
        fun showTime(isHide: Boolean = false) {
            showTime(
                currentLayoutSet,
                userName,
                readStatus,
                constraintLayout,
                time,
                isOwn,
                isHide = isHide
            )
        }

        fun bind(message: Message) {
            model = message
        }

        override fun onSingleClickListener(v: View) {
            showTime()
            showTimeFor(layoutPosition)
        }

        /**
         * A double tap on the sticker likes the message. It does nothing if no message has been
         * bound yet.
         */
        override fun onDoubleClickListener(v: View) {
            model?.let {
                FirebaseHelper.DataBase.performLike(it)
            }
        }

        override fun onLongClickListener(v: View) {
            delegate.showMessageMenu(layoutPosition)
        }

        /**
         * Only likes entries whose value is true count as likers, so entries a→true and b→false
         * give the list [a]. With no navigator the tap does nothing.
         */
        override fun invoke(view: View) {
            if (view.id == likes.id) {
                model?.let {
                    navigator?.openLikesList(
                        it.likes.filterValues { it }
                            .keys
                            .toList()
                    )
                }
            } else if (view.id == likeIcon.id) {
                model?.let {
                    FirebaseHelper.DataBase.performLike(it)
                }
            }
        }
    }

    /**
     * The name maps to the asset path stickers/<name>.webp, so the name wave opens
     * stickers/wave.webp. On an IOException, including a missing file, the stack trace is printed
     * and the image view is left as it was.
     */
    private fun setSticker(imageView: ImageView, name: String) {
        try {
            val context = imageView.context
            val inputStream: InputStream = context.assets.open("stickers/$name.webp")
            val drawable = Drawable.createFromStream(inputStream, null)
            imageView.setImageDrawable(drawable)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
}
