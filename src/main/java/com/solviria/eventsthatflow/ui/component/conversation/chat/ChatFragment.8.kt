package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.Manifest.permission
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.widget.ImageButton
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.GiphyGif
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment.BottomSheetMenuItemType.*
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.GalleryAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.StickersAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.presenter.ChatPresenter
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.user.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.email
import com.solviria.eventsthatflow.utils.extention.openDialer
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_chat.*

class ChatFragment : MainNavigationFragment(), ChatView, ChatDetailNavigator,
        StickersAdapter.StickerSelector, GalleryAdapter.GalleryCallback, GifyAdapter.Callback,
        ChatDelegate,
        ChatListFragment.ListChangeListener {

    // Argument keys carry the fully qualified class name as a prefix so they cannot collide with
    // other entries in the same Bundle.
    companion object {
        private const val SEMINAR_ID =
                "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#seminar_id"
        private const val SESSION_ID =
                "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#session_id"
        private const val KEY = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#key"
        private const val NAME = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#name"
        private const val OPEN_AS_SECTION =
                "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#open_as_section"
        private const val EXTRA_TITLE =
                "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#extra_title"

        /**
         * Builds a conversation opened by key; the Long seminar and session ids stay unset here,
         * so reading them falls back to whatever default the reader supplies.
         */
        fun newInstance(key: String, name: String, openAsSection: Boolean = false,
                        title: String? = null): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY, key)
                    putString(NAME, name)
                    putBoolean(OPEN_AS_SECTION, openAsSection)
                    putString(EXTRA_TITLE, title)
                }
            }
        }

        @JvmStatic
        fun newInstance(seminarId: Long, sessionId: Long, title: String? = null): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putLong(SEMINAR_ID, seminarId)
                    putLong(SESSION_ID, sessionId)
                    putString(EXTRA_TITLE, title)
                }
            }
        }
    }

    private val presenter: ChatPresenter by lazy { injector.createChatPresenter() }

    private var seminarId = 0L
    private var sessionId = 0L
    internal var key: String? = null
    private var chatList: ChatListFragment? = null

    private var rxPermissions: RxPermissions? = null
    private var directChatUser: SeminarUser? = null

    // Labels are resolved lazily because getString needs the fragment attached to a context;
    // touching them earlier throws.
    private val settingsMenuItem by lazy { getString(R.string.settings) }
    private val inviteMenuItem by lazy { getString(R.string.invite) }
    private val leaveMenuItem by lazy { getString(R.string.leave) }
    private val deleteConversation by lazy { getString(R.string.delete_conversation) }

    // The synthetic view references resolve only once the layout is inflated, and lazy caches
    // those instances, so this list points to stale buttons if the view is later recreated.
    private val mediaButtons: List<ImageButton> by lazy { listOf(
            btn_keyboard, btn_gallery, btn_take_photo, btn_record_audio, btn_send_location,
            btn_stickers, btn_gifs) }

    private val executor by lazy { injector.createAppExecutors() }
    private val clipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val giphyApi by lazy { injector.createGiphyApi() }

    private val resProviderImpl by lazy { injector.createResProviderImpl() }
    // Declared as LinearLayoutManager so callers see only the base type, while GridLayoutManager
    // supplies the span count from resources.
    private val galleryLayoutManager: LinearLayoutManager by lazy { GridLayoutManager(
            requireContext(), resProviderImpl.getGalleryDefaultSpansCount()) }
    private val stikersLayoutManager by lazy { GridLayoutManager(
            requireContext(), resProviderImpl.getStikersDefaultSpansCount()) }
    private val gifyLayoutManager by lazy { StaggeredGridLayoutManager(
            resProviderImpl.getGifyDefaultSpansCount(), StaggeredGridLayoutManager.VERTICAL) }

    private fun recordAudio() {
        val state = Environment.getExternalStorageState()
        // MEDIA_MOUNTED_READ_ONLY is a different value from MEDIA_MOUNTED, so a read-only volume
        // already fails this first check and the next branch is never reached.
        if (Environment.MEDIA_MOUNTED != state) {
            val message = getString(R.string.external_storage_is_unavailable)
            L.e(message)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY == state) {
            val message = getString(R.string.external_storage_is_read_only)
            L.e(message)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } else {
            // request() combines both permissions into one Boolean, true only when every one is
            // granted; a partial grant follows the same path as a refusal.
            rxPermissions?.request(permission.WRITE_EXTERNAL_STORAGE,
                    permission.RECORD_AUDIO)?.subscribe(Consumer<Boolean> { granted ->
                if (granted) {
                    presenter.recordAudio(this)
                } else {
                    showProgress(false)
                }
            }, Consumer<Throwable> { it.printStackTrace() }, Action { showProgress(false) })?.let { disposer.add(it) }
        }
    }

    private fun sendLocation() {
        // This subscription has no completion action, so progress is hidden only when a permission
        // is refused; after a grant the presenter must hide it.
        showProgress(true)
        // requestEach() emits one Permission per entry, so granting both fine and coarse location
        // calls presenter.sendLocation twice, and a single refusal hides the progress even if the
        // other was granted.
        rxPermissions?.requestEach(
                permission.ACCESS_FINE_LOCATION,
                permission.ACCESS_COARSE_LOCATION)?.subscribe(Consumer<Permission> { result ->
            if (result.granted) {
                presenter.sendLocation(this)
            } else {
                showProgress(false)
            }
        }, Consumer<Throwable> { it.printStackTrace() })?.let { disposer.add(it) }
    }

    private fun takePhoto() {
        // Progress is shown before the permission request, and both the refusal and the completion
        // hide it again; the error consumer does not, so a failed request leaves it on screen.
        showProgress(true)
        rxPermissions?.request(
                permission.CAMERA,
                permission.WRITE_EXTERNAL_STORAGE)?.subscribe(Consumer<Boolean> { granted ->
            if (granted) {
                presenter.takePhoto(this)
            } else {
                showProgress(false)
            }
        }, Consumer<Throwable> { it.printStackTrace() }, Action { showProgress(false) })?.let { disposer.add(it) }
    }

    private fun openProfile() {
        // userId!! throws if the direct-chat user carries no id; a null directChatUser itself
        // simply does nothing.
        directChatUser?.let { openProfileScreen(it.userId!!) }
    }

    private fun emailToDirectUser() {
        directChatUser?.email?.let { activity?.email(it) }
    }

    private fun callToDirectUser() {
        directChatUser?.phone?.let { openDialer(it) }
    }

    // The type is read with plain let, not ?.let, so a missing chatList, presenter or conversation
    // gives null, which matches no branch and yields an empty list rather than skipping the block.
    private fun getBottomMenuItems() = chatList?.presenter?.conversation?.type.let { chatListType ->
        mutableListOf<BottomSheetMenuItem>().also {
            when (chatListType) {
                "group" -> {
                    it.add(BottomSheetMenuItem(SETTINGS, settingsMenuItem))
                    it.add(BottomSheetMenuItem(INVITE, inviteMenuItem))
                    it.add(BottomSheetMenuItem(LEAVE, leaveMenuItem))
                    val userId = AuthUtils.getUserId()
                    // toLong() throws NumberFormatException if creatorId holds text that is not a
                    // whole number, so a malformed id breaks building the menu.
                    val creatorId = chatList?.presenter?.conversation?.creatorId?.toLong()
                    // DELETE appears only when creatorId parses and equals the signed-in user id;
                    // a null creatorId always hides it.
                    if (creatorId != null && userId == creatorId) {
                        it.add(BottomSheetMenuItem(DELETE, deleteConversation, R.color.scarlet))
                    }
                }
                "channel" -> {
                    val userId = AuthUtils.getUserId()
                    var session: Long? = null
                    val creatorId = chatList?.presenter?.conversation?.creatorId?.toLong()
                    if (creatorId != null && userId == creatorId) {
                        session = chatList?.presenter?.conversation?.sessionId
                    }
                    // Creators of channels without a session, and admins, may manage the channel
                    val canManage = session == 0L || isCurrentUserAdmin()
                    if (canManage) {
                        it.add(BottomSheetMenuItem(SETTINGS, settingsMenuItem))
                    }
                    if (canManage) {
                        it.add(BottomSheetMenuItem(DELETE, deleteConversation, R.color.scarlet))
                    }
                }
                "oneToOne" -> {
                    it.add(BottomSheetMenuItem(VIEW_PROFILE, getString(R.string.view_profile)))
                    // Empty strings count as absent, so a user with a blank phone or email gets no
                    // CALL or EMAIL entry.
                    directChatUser?.phone?.takeIf {
                        phone -> phone.isNotEmpty()
                    }?.let { _ ->
                        it.add(BottomSheetMenuItem(CALL, getString(R.string.call)))
                    }
                    directChatUser?.email?.takeIf {
                        email -> email.isNotEmpty()
                    }?.let { _ ->
                        it.add(BottomSheetMenuItem(EMAIL, getString(R.string.email).capitalize()))
                    }
                }
            }
        }
    }

    private fun scrollToEnd() {}

    override fun isDarkStatusBar() = false
    override fun onGifClick(gif: GiphyGif) {}

    // color defaults to 0, meaning no tint; only DELETE passes an explicit colour.
    data class BottomSheetMenuItem(val type: BottomSheetMenuItemType,
                                   val name: String, @ColorRes val color: Int = 0)

    enum class DirectMenuItem {
        VIEW_PROFILE, EMAIL, PHONE
    }

    enum class MessageMenuItem {
        EDIT, COPY, SAVE, DELETE
    }

    enum class BottomSheetMenuItemType {
        SETTINGS,
        INVITE,
        LEAVE,
        DELETE,
        VIEW_PROFILE,
        CALL,
        EMAIL
    }
}
