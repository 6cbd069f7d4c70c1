/*
 * Shows chat messages that carry a link, either as a preview card (image, title, description,
 * host) when the delegate already has preview data or as underlined text while it asks the
 * delegate to load one. The adapter creates a LinkViewHolder per row, and on bind it picks the own
 * or other layout, fills the shared sender, time, read and like views, and then binds the link
 * content. Each holder keeps two cloned ConstraintSets and remembers which one is applied, plus
 * the bound message, so showTime and the click handlers act on the last bound item. Taps on the
 * text or card open the link, double taps like it, and long presses open the message menu.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDetailNavigator
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.ui.widget.MaskableFrameLayout
import com.solviria.eventsthatflow.utils.extention.OnClickListeners
import com.solviria.eventsthatflow.utils.extention.browse
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.loadImage
import com.solviria.eventsthatflow.utils.extention.setOnClickListeners
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

class LinkTypeAdapter(
        delegate: BaseChatTypeAdapter.Delegate,
        isPreviewMode: Boolean,
        private val type: String,
        private val navigator: ChatDetailNavigator?
) : BaseChatTypeAdapter(delegate, isPreviewMode), ChatDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LinkViewHolder(parent.inflateView(R.layout.list_item_chat_link))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?, payloads: List<Any?>, bindOption: Any?) {
        (viewHolder as LinkViewHolder).apply {
            val chatMessage = (item as Message)
            // a missing sender id never counts as the current user
            val isOwn = chatMessage.senderId?.toLong() == delegate.currentUserId

            // applyLayout runs first because it stores isOwn and currentLayoutSet on the holder,
            // which showTime later reads when hideTime or a tap toggles the time.
            applyLayout(isOwn)
            setupBaseData(time, avatar, chatMessage)
            setUserName(userName, viewHolder.adapterPosition)
            setReadStatus(readStatus, isOwn, chatMessage)
            setupTime(time, chatMessage.dateTime)
            setupLike(likeGroup, likeIcon, likes, isOwn, chatMessage)
            setupThumbClick(avatar, chatMessage.senderId)
            bind(chatMessage)
        }
    }

    /**
     * Returns the key given to the constructor, so the same class can be registered under
     * different item types.
     */
    override fun getItemType(): Any = type

    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) = with(viewHolder) {
        // Holders of any other class are left unchanged.
        if (this is LinkViewHolder) showTime(isHide)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {}

    /**
     * The holder serves as the (View) -> Unit handler for the like count and heart, and as the
     * single, double and long click listener for the text and preview card.
     */
    inner class LinkViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView), ((View) -> Unit), OnClickListeners {

        val time: TextView = itemView.findViewById(R.id.textView_chat_message_time)
        val message: TextView = itemView.findViewById(R.id.textView_list_item_chat_link_message)
        val avatar: BezelImageView = itemView.findViewById(R.id.bezelImageView_list_item_chat_link_avatar)
        val userName: TextView = itemView.findViewById(R.id.textView_list_item_chat_link_user_name)
        val readStatus: View = itemView.findViewById(R.id.read_status)
        val likes: TextView = itemView.findViewById(R.id.tv_chat_message_like_count)
        val likeIcon: ImageView = itemView.findViewById(R.id.iv_chat_message_like)
        val likeGroup: Group = itemView.findViewById(R.id.group_chat_message_likes)
        val linkPreviewContainer: MaskableFrameLayout = itemView.findViewById(R.id.link_preview_container)
        val linkPreviewImage: ImageView = itemView.findViewById(R.id.link_preview_image)
        val linkPreviewTitle: TextView = itemView.findViewById(R.id.link_preview_title)
        val linkPreviewContent: TextView = itemView.findViewById(R.id.link_preview_content)
        val linkPreviewHost: TextView = itemView.findViewById(R.id.link_preview_host)

        /**
         * The root of both layouts must be a ConstraintLayout, or creating the holder throws
         * ClassCastException.
         */
        val constraintLayout: ConstraintLayout = itemView as ConstraintLayout
        /**
         * Both sets are cloned once in init, so switching between own and other rows only
         * reapplies stored constraints and never inflates anything.
         */
        val constraintSetOwn = ConstraintSet()
        val constraintSetMessage = ConstraintSet()

        /**
         * Stays null until the first applyLayout, so an earlier showTime passes null to the
         * adapter.
         */
        private var currentLayoutSet: ConstraintSet? = null
        private var isOwn = false
        /**
         * The click handlers read this, and each of them does nothing while it is null before the
         * first bind.
         */
        private var model: Message? = null

        init {
            // The underline is added once here and never cleared, so it stays on every row this
            // holder binds.
            message.paintFlags = message.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            constraintSetOwn.clone(itemView.context, R.layout.list_item_chat_link_own)
            constraintSetMessage.clone(itemView.context, R.layout.list_item_chat_link)
            readStatus.backgroundTintList = ColorStateList.valueOf(getResColor(R.color.black_two))
            // In preview mode no listeners are attached, so the rows only display.
            if (isPreviewMode.not()) {
                // A row tap shows this row's time and records its position with the adapter.
                itemView.setOnClickListener { showTime(); showTimeFor(layoutPosition) }
                // Returning false leaves the long press unconsumed after the menu is requested.
                itemView.setOnLongClickListener { delegate.showMessageMenu(layoutPosition); false }
                message.setOnClickListeners(listener = this)
                likes.setOnSingleClickListener(this)
                likeIcon.setOnSingleClickListener(this)
                linkPreviewContainer.setOnClickListeners(listener = this)
            }
        }

        /**
         * Chooses the action by view id. For the count, only users whose like value is true are
         * passed on, so {a=true, b=false} opens a list of [a], and nothing opens when navigator is
         * null.
         */
        override fun invoke(view: View) {
            when (view.id) {
                likes.id -> model?.let { m ->
                    navigator?.openLikesList(m.likes.filterValues { it }.keys.toList())
                }
                likeIcon.id -> model?.let {
                    FirebaseHelper.DataBase.performLike(it)
                }
            }
        }

        /**
         * The dp conversions and colors are computed on first use and then reused for every later
         * bind of this holder.
         */
        private val startPadding by lazy {
            BUBBLE_PADDING_START.dip
        }

        private val endPadding by lazy {
            BUBBLE_PADDING_END.dip
        }

        private val topPadding by lazy {
            BUBBLE_PADDING_TOP.dip
        }

        private val bottomPadding by lazy {
            BUBBLE_PADDING_BOTTOM.dip
        }

        private val paleGreyTwo by lazy {
            ColorStateList.valueOf(getResColor(R.color.pale_grey_two))
        }

        private val blackTwo by lazy {
            ColorStateList.valueOf(getResColor(R.color.black_two))
        }

        /*
        * render update
        * */

        fun applyLayout(isOwn: Boolean) {
            this.isOwn = isOwn
            val drawable: Int
            val backgroundTint: ColorStateList
            val color: Int
            if (isOwn) {
                drawable = R.drawable.bg_message_own
                backgroundTint = paleGreyTwo
                color = Color.BLACK
                currentLayoutSet = constraintSetOwn
            } else {
                drawable = R.drawable.bg_message
                backgroundTint = blackTwo
                color = Color.WHITE
                currentLayoutSet = constraintSetMessage
            }
            currentLayoutSet?.applyTo(constraintLayout)
            message.setBackgroundResource(drawable)
            message.backgroundTintList = backgroundTint
            message.setTextColor(color)
            message.setLinkTextColor(color)
            // Horizontal padding is mirrored by side: an own bubble gets endPadding on the left
            // and startPadding on the right, and a received bubble gets the reverse.
            message.setPadding(if (isOwn) endPadding else startPadding,
                    topPadding,
                    if (isOwn) startPadding else endPadding,
                    bottomPadding)
            // The card is masked with the same drawable as the text bubble, so a preview keeps the
            // bubble shape for its side.
            linkPreviewContainer.setMask(ContextCompat.getDrawable(linkPreviewContainer.context, drawable))
        }

        fun showTime(isHide: Boolean = false) {
            // Passes the text view as itemBackground because that view carries the bubble
            // background set in applyLayout.
            this@LinkTypeAdapter.showTime(currentLayoutSet, userName, readStatus, constraintLayout, time, isOwn, itemBackground = message, isHide = isHide)
        }

        fun bind(message: Message) {
            model = message
            // A message with null text is looked up and loaded under an empty string.
            val linkPreviewData = delegate.getLinkPreview(message.text ?: "")
            if (linkPreviewData != null) {
                linkPreviewImage.loadImage(linkPreviewData.image)
                linkPreviewContent.text = linkPreviewData.description
                linkPreviewTitle.text = linkPreviewData.title
                linkPreviewHost.text = linkPreviewData.host
                linkPreviewContainer.show()
                // The text is hidden when a card is shown, so only one of text or card is visible
                // at a time.
                this.message.setOnTouchListener(null)
                this.message.gone()
            } else {
                linkPreviewContainer.gone()
                // The load request is made on every bind that finds no preview, and the row keeps
                // showing the plain text in the meantime.
                delegate.loadLinkPreview(message.text ?: "")

                this.message.text = message.text
                this.message.setOnTouchListener(null)
                // A new movement method is made on each bind and given this holder.
                this.message.movementMethod = AppLinkMovementMethod(this)
                this.message.show()
            }
        }

        /**
         * Opens the message text as the address, and does nothing when there is no text.
         */
        override fun onSingleClickListener(v: View) {
            model?.text?.let {
                linkPreviewContainer.context.browse(it)
            }
        }

        /**
         * A double tap likes the message through the same call as the heart icon.
         */
        override fun onDoubleClickListener(v: View) {
            model?.let {
                FirebaseHelper.DataBase.performLike(it)
            }
        }

        /**
         * A long press on the text or card opens the same menu as a long press on the row.
         */
        override fun onLongClickListener(v: View) {
            delegate.showMessageMenu(layoutPosition)
        }
    }
}
