/*
 * Binds chat text messages into RecyclerView rows, switching each row between an own-message and
 * an incoming-message arrangement. onBindViewHolder casts the item to Message, compares its sender
 * with the current user and calls applyLayout on the holder. It then runs the base class setup
 * helpers and finally calls bind. The holder keeps the bound model and the ownership flag between
 * binds, and its click, like and mention-tag handlers read them. applyLayout must run before bind,
 * because the mention span colour is taken from the ownership flag.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDetailNavigator
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatMentionSpan
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.conversation.model.Tag
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.OnClickListeners
import com.solviria.eventsthatflow.utils.extention.getContext
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

/**
 * type is returned unchanged by getItemType; when navigator is null, tag clicks and the likers
 * list do nothing.
 */
class MessageTypeAdapter(
    delegate: BaseChatTypeAdapter.Delegate,
    isPreviewMode: Boolean,
    private val type: String,
    private val navigator: ChatDetailNavigator?
) : BaseChatTypeAdapter(delegate, isPreviewMode), ChatDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MessageViewHolder(parent.inflateView(R.layout.list_item_chat_message, false))
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
        bindOption: Any?
    ) {

        val holder = viewHolder as MessageViewHolder
        // Items that are not a Message return early, so the holder keeps whatever it showed
        // before.
        val model = item as? Message ?: return
        // A null senderId gives null, which never equals the current user id, so the row is shown
        // as incoming.
        val own = delegate.currentUserId == model.senderId?.toLong()
        // Runs before bind so that isOwn and currentLayoutSet are already set when the text and
        // spans are built.
        holder.applyLayout(own)

        setupBaseData(holder.time, holder.avatar, model)
        // The user name is decided from the adapter position, not from the model.
        setUserName(holder.userName, holder.adapterPosition)
        setReadStatus(holder.readStatus, own, model)
        setupTime(holder.time, model.dateTime)
        setupLike(holder.likeGroup, holder.likeIcon, holder.likes, own, model)

        setupThumbClick(holder.avatar, model.senderId)
        holder.bind(model)
    }

    /**
     * The holder itself is the click callback for the like views, the tag listener for mention
     * spans and the argument to AppLinkMovementMethod.
     */
    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        (View) -> Unit, ChatMentionSpan.ClickListener, OnClickListeners {

        val time: TextView = itemView.findViewById(R.id.textView_chat_message_time)
        val message: TextView = itemView.findViewById(R.id.textView_list_item_chat_message)
        val avatar: BezelImageView =
            itemView.findViewById(R.id.bezelImageView_list_item_chat_avatar)
        val userName: TextView = itemView.findViewById(R.id.textView_list_item_chat_user_name)
        val readStatus: View = itemView.findViewById(R.id.read_status)

        val likes: TextView = itemView.findViewById(R.id.tv_chat_message_like_count)
        val likeIcon: ImageView = itemView.findViewById(R.id.iv_chat_message_like)
        val likeGroup: Group = itemView.findViewById(R.id.group_chat_message_likes)

        /**
         * The inflated root must be a ConstraintLayout, or constructing the holder throws
         * ClassCastException.
         */
        val constraintLayout = itemView as ConstraintLayout
        /**
         * Both sets are cloned from their layouts, so applying one to the same root moves the
         * views without inflating again.
         */
        val constraintSetOwn = ConstraintSet()
        val constraintSetMessage = ConstraintSet()
        /**
         * Stays null until the first applyLayout, and is passed to the base showTime as is.
         */
        private var currentLayoutSet: ConstraintSet? = null

        private var model: Message? = null
        private var isOwn = false

        /**
         * Computed on first use, which is the first applyLayout, and then reused for this holder.
         */
        private val startPadding by lazy { getDip(BUBBLE_PADDING_START) }
        private val endPadding by lazy { getDip(BUBBLE_PADDING_END) }
        private val topPadding by lazy { getDip(BUBBLE_PADDING_TOP) }
        private val bottomPadding by lazy { getDip(BUBBLE_PADDING_BOTTOM) }

        private val paleGreyTwo by lazy { ColorStateList.valueOf(getResColor(R.color.pale_grey_two)) }
        private val blackTwo by lazy { ColorStateList.valueOf(getResColor(R.color.black_two)) }

        init {
            // Cloning here means both sets exist before the first bind.
            constraintSetOwn.clone(itemView.context, R.layout.list_item_chat_message_own)
            constraintSetMessage.clone(itemView.context, R.layout.list_item_chat_message)
            readStatus.setBackgroundTintList(ColorStateList.valueOf(getResColor(R.color.black_two)))

            // In preview mode no listeners are attached, so rows react to neither taps nor long
            // presses.
            if (!isPreviewMode) {
                itemView.setOnClickListener {
                    showTime()
                    showTimeFor(layoutPosition)
                }
                itemView.setOnLongClickListener {
                    // Returning false leaves the long click unconsumed.
                    onLongPress(); false
                }

                message.setOnClickListener {
                    showTime()
                    showTimeFor(layoutPosition)
                }
                message.setOnLongClickListener {
                    onLongPress(); false
                }

                // Both like views route to invoke through the single-click wrapper.
                likes.setOnSingleClickListener(listener = this)
                likeIcon.setOnSingleClickListener(listener = this)
            }
        }

        /**
         * like counter opens the list of likers, like icon toggles the like
         */
        override fun invoke(view: View) {
            when (view.id) {
                // Only keys whose value is true are passed on; for example {a=true, b=false} opens
                // the list with [a].
                likes.id -> model?.let { model ->
                    navigator?.openLikesList(model.likes.filter { it.value }.map { it.key })
                }
                // Hands the bound model to performLike; nothing happens before the first bind.
                likeIcon.id -> model?.let { FirebaseHelper.DataBase.performLike(it) }
            }
        }

        override fun onSingleClickListener(v: View) {
            showTime()
            showTimeFor(layoutPosition)
        }

        /**
         * A double click also likes; with no model it returns Unit.
         */
        override fun onDoubleClickListener(v: View): Unit =
            model?.let { FirebaseHelper.DataBase.performLike(it) } ?: Unit

        override fun onLongClickListener(v: View) {
        }


        /**
         * showing message menu
         */
        fun onLongPress() {
            // Passes layoutPosition, so the menu refers to the row's current place in the list.
            delegate.showMessageMenu(layoutPosition)
        }

        /**
         * show time and data
         */
        fun showTime(isHide: Boolean = false) {
            // Forwards this holder's views, the active constraint set and isOwn to the base class;
            // with the default isHide=false it shows the time.
            showTime(
                currentLayoutSet,
                userName,
                readStatus,
                constraintLayout,
                time,
                isOwn,
                null,
                message,
                isHide
            )
        }

        /**
         * apply the own or incoming message layout, background and colors
         */
        fun applyLayout(isOwn: Boolean) {
            // Stored for showTime and for the mention colour chosen in createFormattedMessage.
            this.isOwn = isOwn
            val chatBoardBg: Int
            val colorHolder: ColorStateList
            val textColor: Int
            if (isOwn) {
                chatBoardBg = R.drawable.bg_message_own
                colorHolder = paleGreyTwo
                textColor = Color.BLACK
                currentLayoutSet = constraintSetOwn
            } else {
                chatBoardBg = R.drawable.bg_message
                colorHolder = blackTwo
                textColor = Color.WHITE
                currentLayoutSet = constraintSetMessage
            }
            currentLayoutSet?.applyTo(constraintLayout)

            message.setBackgroundResource(chatBoardBg)
            message.setBackgroundTintList(colorHolder)
            message.setTextColor(textColor)
            message.setLinkTextColor(textColor)
            // Horizontal padding is mirrored, so an own bubble gets endPadding on its left and
            // startPadding on its right.
            message.setPadding(
                if (isOwn) endPadding else startPadding,
                topPadding,
                if (isOwn) startPadding else endPadding,
                bottomPadding
            )
        }

        /**
         * bind message to views
         */
        fun bind(model: Message) {
            this.model = model
            // The elvis binds before the comparison, so null text counts as 0 and is centred; "ok"
            // (2) is centred, "hello!" (6) starts at the left.
            message.gravity = if (model.text?.length ?: 0 < 6) Gravity.CENTER
            else Gravity.START
            if (model.tags.isNotEmpty()) {
                // The spanned text is built once and stored on the model, so later binds reuse it
                // with the colour chosen the first time.
                if (model.textWithMentions == null) {
                    createFormattedMessage(model)?.apply {
                        model.textWithMentions = this
                    }
                }
                // If building the spans returned null, the plain text is shown instead.
                message.text = model.textWithMentions ?: model.text
            } else {
                message.text = model.text
            }
            // Clears any earlier touch listener before the movement method takes over touch
            // handling for links and spans.
            message.setOnTouchListener(null)
            message.movementMethod = AppLinkMovementMethod(this)
        }

        /**
         * when user click tag in the item , then open activity and handle the actions related deeplink
         */

        override fun onClick(tag: Tag) {
            try {
                // Taps are ignored in preview mode or without a navigator.
                if (navigator == null || isPreviewMode) return // do nothing inside the preview.
                // When live presentation is disabled, deeplinks with this path show an alert
                // instead of opening.
                if (!AppBuildConfig.get().ENABLE_LIVE_PRESENTATION && tag.deeplink.contains("//contentLink/SeminarPresentation/")) {
                    navigator.showPresentationNotAllowAlert()
                    return
                }
                // A non-empty deeplink takes priority over the tag type.
                if (tag.deeplink.isNotEmpty()) {
                    navigator.executeDeepLink(tag.deeplink)
                } else {
                    when (tag.type) {
                        "user" -> navigator.openProfile(tag.entityKey.toLong())
                        "material" -> navigator.openMaterial(tag.entityKey.toLong())
                        "session" -> navigator.openSession(tag.entityKey.toLong())
                        else -> L.d("unsupported tag ${tag.type}")
                    }
                }
            } catch (e: Exception) {
                L.e("Something went wrong, after click on tag:$tag")
                L.e(e)
            }
        }

        /**
         * build the message text with mention spans
         */
        private fun createFormattedMessage(model: Message): SpannableString? {
            // Null is returned only if the SpannableString itself cannot be created; if a later
            // setSpan throws, the string is returned with the spans set so far.
            var spannableString: SpannableString? = null
            try {
                spannableString = SpannableString(model.text)
                val textColor = if (isOwn) Color.BLACK else Color.WHITE

                for (tag in model.tags.values) {
                    // The span covers location up to location+length, for example 4 and 5 give
                    // indexes 4 to 8; with SPAN_EXCLUSIVE_INCLUSIVE, text inserted at its end
                    // joins the span.
                    spannableString.setSpan(
                        ChatMentionSpan(getContext(), tag, textColor, this),
                        tag.arrange.location,
                        tag.arrange.location + tag.arrange.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            } catch (ex: Exception) {
                L.e("Something went wrong during set tag.")
                L.e(ex)
            }
            return spannableString
        }
    }

    override fun getItemType() = type


    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {

    }

    /**
     * Only MessageViewHolder rows react; other holder types are ignored.
     */
    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) {
        (viewHolder as? MessageViewHolder)?.showTime(isHide)
    }
}
