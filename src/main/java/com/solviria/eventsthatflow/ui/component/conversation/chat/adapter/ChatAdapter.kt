/*
 * Feeds a RecyclerView from a live message array. Change events from the array become item
 * notifications, and each row's view type selects one of the per-type delegate adapters, which
 * call back into this class for messages, members, link previews and audio playback. The rows are
 * the messages while the adapter listens, plus one trailing typing row after setTyping(true). The
 * count drops to zero when it does not listen. Member profiles and link previews are requested
 * through the message delegate the first time a row asks for them and are cached here, and
 * addMembers or addLinkPreview redraws the affected rows. Only one row shows its time and only one
 * audio helper plays at a time.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.LongSparseArray
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.common.ChangeEventType
import com.firebase.ui.database.ChangeEventListener
import com.firebase.ui.database.SnapshotParser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.components.recycleView.IHeaderAdapter
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDetailNavigator
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment
import com.solviria.eventsthatflow.ui.component.conversation.chat.MediaPlayerHelper
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.AudioTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.BaseChatTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.DeleteTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.GifTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.ImageTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.LinkTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.LocationTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.MessageTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.StickerTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.SystemTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.TypingTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter.VideoTypeAdapter
import com.solviria.eventsthatflow.ui.component.conversation.model.ChatUser
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import org.joda.time.LocalDate

/**
 * The messages of one conversation, kept live from the realtime database, each drawn by the
 * delegate adapter of its type; deleted messages take no space, and a typing row follows the last
 * message while another member types. Rows are grouped under a header per day.
 */
class ChatAdapter(
    conversationId: String,
    private val navigator: ChatDetailNavigator?,
    private val chatDelegate: ChatDelegate?,
    private val messageDelegate: MessageDelegate,
    private val context: Context,
    private val recyclerView: RecyclerView,
    isPreviewMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChangeEventListener,
    BaseChatTypeAdapter.Delegate, IHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Holds the conversation's messages; messageCount reads its size only while isListening is
     * true for this adapter.
     */
    private val snapshots = OptimizedMessageFirebaseArray(conversationId)
    /**
     * Members keyed by user id: setMembers rebuilds it, addMembers extends it, and getMember reads
     * it.
     */
    private val members = LongSparseArray<ChatUser>()
    /**
     * Previews by url, filled by addLinkPreview and never cleared by this class.
     */
    private val linkPreviews = mutableMapOf<String, LinkPreview>()
    /**
     * Once a link or user id is in these sets, this adapter never requests it again, whatever the
     * outcome of the first request.
     */
    private val requestedLinks = mutableSetOf<String>()
    private val requestedUsers = mutableSetOf<Long>()
    private var isTyping = false
    /**
     * Adapter position of the one row whose time is shown, or NO_POSITION when no row shows it.
     */
    private var timeShownPosition = RecyclerView.NO_POSITION
    /**
     * The audio helper that started last; setCurrentMediaHelper pauses it when another helper
     * takes over, and audioPause pauses it from outside.
     */
    private var currentMediaHelper: MediaPlayerHelper? = null

    /**
     * A row's view type is its adapter's index in this list, and index 0, the text adapter, also
     * draws messages of unknown type; the typing and deleted adapters use the negative view types
     * instead.
     */
    private val typeAdapters: List<ChatDelegateAdapter> = listOf(
        MessageTypeAdapter(this, isPreviewMode, Message.Type.TEXT, navigator),
        LinkTypeAdapter(this, isPreviewMode, Message.Type.URL, navigator),
        ImageTypeAdapter(this, isPreviewMode, Message.Type.IMAGE, navigator),
        VideoTypeAdapter(this, isPreviewMode, Message.Type.VIDEO, navigator),
        LocationTypeAdapter(this, isPreviewMode, Message.Type.LOCATION, navigator),
        StickerTypeAdapter(this, isPreviewMode, Message.Type.STICKER, navigator),
        GifTypeAdapter(this, isPreviewMode, Message.Type.GIF, navigator),
        AudioTypeAdapter(this, isPreviewMode, Message.Type.AUDIO, navigator),
        SystemTypeAdapter(this, isPreviewMode, Message.Type.SYSTEM)
    )
    private val deleteTypeAdapter = DeleteTypeAdapter()
    private val typingTypeAdapter = TypingTypeAdapter(this, isPreviewMode)

    /**
     * Read once, when the adapter is built; showMessageMenu compares senders with it.
     */
    override val currentUserId: Long = AuthUtils.userId

    /**
     * Registers only once, so calling startListening twice does not deliver each change event
     * twice.
     */
    fun startListening() {
        if (!snapshots.isListening(this)) snapshots.addChangeEventListener(this)
    }

    /**
     * The full refresh is needed because every row is counted through messageCount, which depends
     * on whether this adapter still listens.
     */
    fun stopListening() {
        snapshots.removeChangeEventListener(this)
        notifyDataSetChanged()
    }

    fun audioPause() {
        currentMediaHelper?.pause()
    }

    fun setMembers(users: List<SeminarUser>) {
        members.clear()
        addMembers(users)
    }

    fun addMembers(users: List<SeminarUser>) {
        // Users without an id are skipped, and put replaces an entry that already has the same id.
        // Every row is redrawn because any row may show one of these members.
        users.filter { it.userId != null }.forEach { members.put(it.userId!!, ChatUser(it)) }
        notifyDataSetChanged()
    }

    /**
     * Rows are matched by substring, so a message holding several links is refreshed again for
     * each preview that arrives.
     */
    fun addLinkPreview(url: String, preview: LinkPreview) {
        linkPreviews[url] = preview
        (0 until messageCount()).filter { getItem(it).type == Message.Type.URL && getItem(it).text?.contains(url) == true }
            .forEach { notifyItemChanged(it) }
    }

    fun setTyping(typing: Boolean) {
        // Repeated calls are ignored, so the typing row is never inserted or removed twice.
        if (typing == isTyping) return
        isTyping = typing
        // The typing row sits at position messageCount(), right after the last message; with 10
        // messages it is inserted at, or removed from, position 10.
        if (typing) notifyItemInserted(messageCount()) else notifyItemRemoved(messageCount())
    }

    private fun messageCount() = if (snapshots.isListening(this)) snapshots.size else 0

    /**
     * For example, 10 messages while another member types gives 11 rows.
     */
    override fun getItemCount(): Int = messageCount() + if (isTyping) 1 else 0

    /**
     * Non-negative view types index typeAdapters, and the two negative constants select the typing
     * and deleted adapters.
     */
    private fun adapterFor(viewType: Int): ChatDelegateAdapter = when (viewType) {
        VIEW_TYPE_TYPING -> typingTypeAdapter
        VIEW_TYPE_DELETED -> deleteTypeAdapter
        else -> typeAdapters[viewType]
    }

    override fun getItemViewType(position: Int): Int {
        // Any position past the messages is the typing row, the only extra row that getItemCount
        // counts.
        if (position >= messageCount()) return VIEW_TYPE_TYPING
        val message = getItem(position)
        // The deleted check comes before the type check, so a deleted message of any type is drawn
        // by the deleted adapter.
        if (message.isDeleted) return VIEW_TYPE_DELETED
        // indexOfFirst gives the first adapter whose getItemType matches the message type, or -1
        // when none matches.
        val index = typeAdapters.indexOfFirst { it.getItemType() == message.type }
        // Unknown types are shown as plain text.
        return if (index >= 0) index else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        adapterFor(viewType).onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding without payloads is a full bind through the payload overload.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The typing row has no message, so its adapter is bound with null.
        val item = if (position < messageCount()) getItem(position) else null
        val adapter = adapterFor(holder.itemViewType)
        adapter.onBindViewHolder(holder, item, payloads, null)
        // Every bind sets the time's visibility, so a recycled holder never keeps the time shown
        // for its previous row.
        adapter.hideTime(holder, position != timeShownPosition)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // adapterPosition can be NO_POSITION (-1) for a row that was already removed, so the range
        // check passes null instead of reading the array.
        val position = holder.adapterPosition
        val item = if (position in 0 until messageCount()) getItem(position) else null
        adapterFor(holder.itemViewType).onViewRecycled(holder, item)
    }

    // ChangeEventListener
    override fun onChildChanged(type: ChangeEventType, snapshot: DataSnapshot, newIndex: Int, oldIndex: Int) {
        // Array indices equal adapter positions, because the typing row, when present, comes after
        // all the messages.
        when (type) {
            ChangeEventType.ADDED -> notifyItemInserted(newIndex)
            ChangeEventType.CHANGED -> notifyItemChanged(newIndex)
            ChangeEventType.REMOVED -> notifyItemRemoved(newIndex)
            ChangeEventType.MOVED -> notifyItemMoved(oldIndex, newIndex)
        }
    }

    /**
     * Both delegates hear about the load; the chat delegate only when one was given.
     */
    override fun onDataChanged() {
        messageDelegate.onMessagesLoaded()
        chatDelegate?.onMessagesLoaded()
    }

    override fun onError(error: DatabaseError) {
        messageDelegate.onMessagesLoadError(error.toException())
        chatDelegate?.onMessagesLoadError(error.toException())
    }

    // BaseChatTypeAdapter.Delegate
    override fun getItem(position: Int): Message = snapshots[position]

    /**
     * A member not yet cached yields null at once and starts one load per positive id; the row
     * shows the user once addMembers stores them and redraws.
     */
    override fun getMember(id: Long): ChatUser? = members[id] ?: run {
        if (id > 0 && requestedUsers.add(id)) messageDelegate.loadUser(id)
        null
    }

    override fun getDefaultDrawable(user: ChatUser): Drawable =
        DefaultAvatarDrawable(ContextCompat.getColor(context, R.color.black_two), user.getInitials())

    /**
     * Compares ids: the message is the last one from another user when its id equals that
     * snapshot's key.
     */
    override fun isLastOtherUserMessage(message: Message): Boolean =
        snapshots.lastOtherMessageSnapshot()?.key == message.id

    override fun onLike(model: Message) {
        FirebaseHelper.DataBase.performLike(model)
    }

    /** Shows the time of the tapped row only, hiding the one shown before. */
    override fun showTimeFor(position: Int) {
        // Tapping the row that already shows its time clears the selection, and tapping another
        // row moves it there. For example, with 3 shown, a tap on 5 makes 5 the shown row and
        // hides row 3's time directly if its holder is on screen; an off-screen row gets the
        // hidden time when onBindViewHolder rebinds it.
        val previous = timeShownPosition
        timeShownPosition = if (previous == position) RecyclerView.NO_POSITION else position
        if (previous != RecyclerView.NO_POSITION && previous != position) {
            recyclerView.findViewHolderForAdapterPosition(previous)?.let {
                adapterFor(it.itemViewType).hideTime(it, true)
            }
        }
    }

    /** Own messages can be edited (text) and deleted; text is copied, images and videos saved. */
    override fun showMessageMenu(position: Int) {
        val message = getItem(position)
        // senderId is a string; a sender id that is not a number never counts as the current
        // user's.
        val own = message.senderId?.toLongOrNull() == currentUserId
        val items = mutableListOf<ChatFragment.MessageMenuItem>()
        if (own && message.type == Message.Type.TEXT) items.add(ChatFragment.MessageMenuItem.EDIT)
        if (message.type == Message.Type.TEXT || message.type == Message.Type.URL) items.add(ChatFragment.MessageMenuItem.COPY)
        if (message.type == Message.Type.IMAGE || message.type == Message.Type.VIDEO) items.add(ChatFragment.MessageMenuItem.SAVE)
        if (own) items.add(ChatFragment.MessageMenuItem.DELETE)
        chatDelegate?.showMessageMenu(message, items)
    }

    override fun onSystemMessageClick() {
        chatDelegate?.openViewMembers()
    }

    override fun getLinkPreview(link: String): LinkPreview? = linkPreviews[link]

    override fun loadLinkPreview(link: String) {
        // Set.add returns false for a link that was already requested, so each link is loaded
        // once.
        if (requestedLinks.add(link)) messageDelegate.loadLinkPreview(link)
    }

    override fun openProfile(userId: Long) {
        chatDelegate?.openUserProfile(userId)
    }

    /** Only one audio message plays at a time. */
    override fun setCurrentMediaHelper(mediaHelper: MediaPlayerHelper) {
        // The comparison is by reference, so setting the same helper again does not pause it.
        if (currentMediaHelper !== mediaHelper) currentMediaHelper?.pause()
        currentMediaHelper = mediaHelper
    }

    /**
     * Returns the live array rather than a copy, so callers see later member changes.
     */
    override fun getMembers(): LongSparseArray<ChatUser> = members

    override fun getFaceImagePlaceholder(): Drawable =
        ColorDrawable(ContextCompat.getColor(context, R.color.white_two))

    // IHeaderAdapter: one header per day, with the day's date.
    override fun getSectionId(position: Int): Long =
        if (position in 0 until messageCount()) getItem(position).dateTime.toLocalDate().toDate().time
        else IHeaderAdapter.NO_SECTION.toLong()

    /**
     * The header reuses the system message layout, whose root must be a TextView because
     * onBindSectionViewHolder casts it.
     */
    override fun onCreateSectionViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflateView(R.layout.list_item_chat_system_message, false)) {}

    override fun onBindSectionViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Today's date shows as the today string; any other date shows as the full weekday name,
        // day, month name and year.
        val date = getItem(position).dateTime.toLocalDate()
        (holder.itemView as TextView).text = if (date == LocalDate()) context.getString(R.string.today)
        else date.toString("EEEE, d MMMM yyyy")
    }

    /** Reads a message snapshot; one that can't be read becomes an unknown message. */
    object MessageParser : SnapshotParser<Message> {
        /**
         * An unreadable snapshot still keeps its key as id, so the row has a stable identity in
         * the list.
         */
        override fun parseSnapshot(snapshot: DataSnapshot): Message =
            Message.parse(snapshot) ?: Message.createUnknownMessage().apply { id = snapshot.key }
    }

    companion object {
        /**
         * Negative, so they can never clash with an index of typeAdapters.
         */
        private const val VIEW_TYPE_TYPING = -1
        private const val VIEW_TYPE_DELETED = -2
    }
}
