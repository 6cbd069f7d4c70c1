/*
 * Binds the parts shared by chat message rows: sender lookup and avatar, grouped user names, time
 * labels, like indicators, toggled time and read receipts. Row subclasses call these helpers while
 * binding, and each helper reads list items and members through the Delegate that the host adapter
 * supplies. When a message is marked read, its isRead flag is written to the Firebase database.
 * Outside preview mode, the conversation's messages are then counted once and recorded as read for
 * the current user.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.LongSparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.conversation.chat.MediaPlayerHelper
import com.solviria.eventsthatflow.ui.component.conversation.model.ChatUser
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * isPreviewMode only decides whether readMessage also updates the user's read-message count.
 */
abstract class BaseChatTypeAdapter(
    val delegate: Delegate,
    protected val isPreviewMode: Boolean
) {

    /**
     * This reference is the database root, because readMessage writes through an absolute path.
     */
    val readMessageRef = FirebaseHelper.database.reference
    val messageCountRef = FirebaseHelper.database.reference.child("messages")
    /**
     * The value is lazy, so AuthUtils is read on first use rather than when the adapter is built.
     */
    val userId: Long by lazy {
        AuthUtils.userId
    }

    /**
     * Implemented by the host adapter; every position argument indexes its message list.
     */
    interface Delegate {

        fun getItem(position: Int): Message
        fun getMember(id: Long): ChatUser?
        fun getDefaultDrawable(user: ChatUser): Drawable
        fun isLastOtherUserMessage(message: Message): Boolean
        fun onLike(model: Message)
        fun showTimeFor(position: Int)
        fun showMessageMenu(position: Int)
        fun onSystemMessageClick()
        fun getLinkPreview(link: String): LinkPreview?
        fun loadLinkPreview(link: String)
        fun openProfile(userId: Long)
        fun setCurrentMediaHelper(mediaHelper: MediaPlayerHelper)
        fun getMembers(): LongSparseArray<ChatUser>
        val currentUserId: Long
        fun getFaceImagePlaceholder(): Drawable
    }

    private val requests = GlideApp.with(getAppContext)
    /**
     * This is the device's short time pattern for the default locale, computed once and reused by
     * setupTime.
     */
    private val timePattern by lazy {
        (DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()) as SimpleDateFormat).toPattern()
    }

    /**
     * A null senderId looks up member 0. The time is always shown as HH:mm. If the member is
     * unknown, the avatar is a plain white_two fill and null is returned.
     */
    fun setupBaseData(timeTV: TextView, avatar: ImageView, model: Message): ChatUser? {
        val user = delegate.getMember(model.senderId?.toLong() ?: 0L)
        timeTV.text = model.dateTime.toString(TIME_FORMAT)
        user?.also {
            loadAvatar(avatar, it)
        } ?: avatar.setImageDrawable(ColorDrawable(avatar.getResColor(R.color.white_two)))
        return user
    }

    /**
     * The name is shown only on the first message of a run from another user. If that member isn't
     * loaded yet, a loading text is shown instead.
     */
    fun setUserName(userName: TextView, position: Int) {
        if (isShowUserName(position)) {
            getChatUser(position)?.also {
                userName.text = it.getFullName()
            } ?: let {
                userName.text = userName.context.getString(R.string.loading)
            }
            userName.show()
        } else
            userName.gone()
    }

    fun getChatUser(position: Int): ChatUser? = delegate.getMember(getSenderId(position))

    /**
     * The white_two fill shows while the image loads, and the delegate's default drawable shows if
     * the load fails.
     */
    private fun loadAvatar(avatar: ImageView, user: ChatUser) {
        requests.load(user.avatarUrl)
            .fitCenter()
            .placeholder(ColorDrawable(avatar.getResColor(R.color.white_two)))
            .error(delegate.getDefaultDrawable(user))
            .into(avatar)
    }

    /**
     * A time on today's local date gives "Today 14:05". A time within the last week gives the
     * weekday name plus the time. Anything older gives "yyyy MM dd" plus the time, such as "2020
     * 03 01 14:05" when the short pattern is HH:mm.
     */
    fun setupTime(timeTW: TextView, time: DateTime) {
        timeTW.text = when {
            time.toLocalDate() == LocalDate() -> "${timeTW.context.getString(R.string.today)} ${time.toString(
                timePattern
            )}"
            time.isAfter(DateTime().minusWeeks(1)) -> time.toString("EEEE $timePattern")
            else -> time.toString("yyyy MM dd $timePattern")
        }
    }

    fun setupLike(
        likesGroup: Group,
        likeIV: ImageView,
        likesCountTV: TextView,
        isOwnMessage: Boolean,
        model: Message
    ) {
        // Only likes stored as true are counted, so entries set to false are ignored.
        val likesCount = model.likes.values.count { it }
        val isLiked = likesCount > 0

        when {
            // The latest message from another user with no likes shows a prompt instead of a
            // count, and the method returns before the normal icon logic.
            delegate.isLastOtherUserMessage(model) && !isLiked -> {
                likeIV.setImageResource(R.drawable.ic_like)
                likeIV.setColorFilter(likeIV.getResColor(R.color.black_two))
                likesCountTV.text = "Double tap to like"
                likesGroup.show(true)
                return
            }
            else -> {
                when {
                    // The icon reflects only the current user's like. Others' likes change the
                    // count but not the icon.
                    model.likes[AuthUtils.userId] == true -> {
                        likeIV.setImageResource(R.drawable.ic_liked)
                        likeIV.setColorFilter(likeIV.getResColor(R.color.scarlet))
                    }
                    else -> {
                        likeIV.setImageResource(R.drawable.ic_like)
                        likeIV.setColorFilter(likeIV.getResColor(R.color.black_two))
                    }
                }
                when {
                    isLiked -> {
                        var likesText = "$likesCount "
                        // Text of 5 characters or fewer counts as small, and a null text counts as
                        // 0 characters.
                        val smallText = (model.text?.length ?: 0) <= 5

                        when {
                            // Own short text messages show just the number, such as "2 ". Other
                            // messages get a word: "1 like" or "3 likes".
                            isOwnMessage && smallText && model.type == "text" -> {
                                likesText = "$likesText"
                            }
                            else -> {
                                likesText = "$likesText" + "like"
                                if (likesCount > 1)
                                    likesText += "s"
                            }
                        }

                        likesCountTV.text = likesText
                    }
                }
                // The group is hidden when no one has liked the message.
                likesGroup.show(isLiked)
            }
        }
    }

    /**
     * Clicks do nothing when senderId is null. A non-numeric id would make toLong throw.
     */
    fun setupThumbClick(avatarIV: BezelImageView, senderId: String?) {
        avatarIV.setOnSingleClickListener {
            senderId?.also {
                delegate.openProfile(it.toLong())
            }
        }
    }

    fun showTimeFor(position: Int) {
        delegate.showTimeFor(position)
    }

    /**
     * This is a toggle. If the time is already visible it becomes GONE, otherwise it becomes
     * VISIBLE, and isHide forces GONE. The bubble tint follows the result: when hidden,
     * pale_grey_two for own messages and black_two for others; when shown, white_tree and black.
     */
    fun showTime(
        currentLayoutSet: ConstraintSet?,
        userName: TextView,
        readStatus: View,
        constraintLayout: ConstraintLayout,
        time: TextView,
        isOwnMessage: Boolean,
        replyGroup: View? = null,
        itemBackground: View? = null,
        isHide: Boolean = false
    ) {
        var visible: Int = View.VISIBLE

        // show case when time is already visible and need hide that
        if (time.isVisible())
            visible = View.GONE
        if (isHide) {
            visible = View.GONE
        }

        itemBackground?.also { background ->
            val backgroundColor = when (visible) {
                View.GONE -> {
                    when {
                        isOwnMessage -> {
                            background.context.getResColor(R.color.pale_grey_two)
                        }
                        else -> background.context.getResColor(R.color.black_two)
                    }
                }
                else -> {
                    when {
                        isOwnMessage -> {
                            background.context.getResColor(R.color.white_tree)
                        }
                        else -> background.context.getResColor(R.color.black)
                    }
                }
            }
            background.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
        time.visibility = visible

    }

    /**
     * Any isRead value other than true shows the indicator. For incoming messages it also marks
     * them read, so binding an unread message sends the update.
     */
    fun setReadStatus(readStatus: View, isOwnMessage: Boolean, model: Message) {
        when (model.isRead) {
            true -> readStatus.gone()
            else -> {
                readStatus.show()
                if (!isOwnMessage) {
                    readMessage(model)
                }
            }
        }
    }

    fun readMessage(model: Message) {
        // The path targets the isRead field of that single message under
        // messages/conversationId/id.
        val updateMap = mapOf("/messages/${model.conversationId}/${model.id}/isRead/" to true)

        // The outcome is only logged, and nothing retries a failed write.
        readMessageRef.updateChildren(updateMap)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful)
                        L.d("Update message read status success. Key ${model.id}")
                    else {
                        L.d("Update message read status failed. Key ${model.id}")
                        L.e(task.exception)
                    }
                }
        // This is a one-time read of the conversation's message node. Its child count is stored as
        // the number of messages the current user has read. A null conversationId throws here, and
        // a cancelled read is ignored.
        if (!isPreviewMode) {
            // update messages count
            messageCountRef.child(model.conversationId!!).addListenerForSingleValueEvent(object : ValueEventListener {

                override fun onDataChange(snapshot: DataSnapshot) {
                    FirebaseHelper.DataBase.readMessages(model.conversationId!!,
                            userId,
                            snapshot.children.count().toLong())
                }

                override fun onCancelled(error: DatabaseError) {

                }
            })
        }
    }

    /**
     * Example: if messages 4 and 5 are both from user 7, only position 4 gets the name. Messages
     * from the current user never show one.
     */
    private fun isShowUserName(position: Int): Boolean {
        val senderId = getSenderId(position)
        return (senderId != delegate.currentUserId) &&
                (position == 0 || getPreviousMessageSenderId(position - 1) != senderId)
    }

    /**
     * If the item at this position is deleted, the lookup moves to the next higher position and
     * repeats. Any exception, such as an out-of-range position, yields -1.
     */
    private fun getPreviousMessageSenderId(position: Int): Long {
        return try {
            if (delegate.getItem(position).isDeleted)
                getPreviousMessageSenderId(position + 1)
            else
                getSenderId(position)
        } catch (ex: Exception) {
            -1
        }
    }

    /**
     * A null senderId becomes 0, and a non-numeric one throws from toLong.
     */
    private fun getSenderId(position: Int): Long {
        return delegate.getItem(position).senderId?.toLong() ?: 0L
    }

    companion object {
        /**
         * This is a fixed 24-hour format, so setupBaseData ignores the locale's time style.
         */
        private const val TIME_FORMAT = "HH:mm"
    }
}
