package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.Manifest
import android.app.DownloadManager
import android.content.ClipData
import android.net.Uri
import android.text.SpannedString
import android.view.View
import com.google.android.gms.tasks.OnFailureListener
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentChatBinding
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.GalleryAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.StickersAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.conversation.setting.ChatSettingActivity
import com.solviria.eventsthatflow.ui.component.home.company.CompanyHomeFragment
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.user.isCurrentUserAdmin
import com.solviria.eventsthatflow.user.isEventContentDisable
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.createAppConversationFile
import com.solviria.eventsthatflow.utils.extention.longToast
import com.solviria.eventsthatflow.utils.extention.requestTouchWithKeyboard
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

class ChatFragment : MainNavigationFragment(), ChatView, ChatDetailNavigator, StickersAdapter.StickerSelector, GalleryAdapter.GalleryCallback, GifyAdapter.Callback, ChatDelegate, ChatListFragment.ListChangeListener {

    companion object {

        private const val INVITE_MEMBERS_REQUEST = 1001
        private const val SETTING_CHAT_REQUEST = 1000

        const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#extra_title"
        const val EXTRA_NAME = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#name"
    }

    lateinit var binding: FragmentChatBinding

    private var chatList: ChatListFragment? = null

    private var directChatUser: SeminarUser? = null

    private var isLeave = false

    var key: String? = null

    private var titleClickListener: View.OnClickListener? = null

    private fun setupToolbar() {
        with(binding.includeAppBar.toolbar) {
            if (arguments?.getString(EXTRA_TITLE).isNullOrEmpty().not()) {
                title = arguments?.getString(EXTRA_TITLE)
            } else {
                title = arguments?.getString(EXTRA_NAME)
            }

            showArrow()
            setTextViewsColor(DefaultAppearance.Color.messagingMainColor)
            setMenuItemsTint(DefaultAppearance.Color.messagingMainColor)
        }
        // In section mode the back arrow has no back stack to pop, so it hides the keyboard and
        // navigates to a home section instead.
        if (isSection())
            binding.includeAppBar.toolbar.setNavigationOnClickListener {
                hideKeyboard()
                goToHome()
            }
        else
            binding.includeAppBar.toolbar.setNavigationClick()
    }

    private fun goToHome() {
        // Either flag routes back to the company home instead of the seminar home; the chat drawer
        // is closed afterwards in both cases.
        when (AuthUtils.isEventMenuHidden || isEventContentDisable()) {
            true -> {
                navigator?.openSection(CompanyHomeFragment(), null, true)
            }
            else-> {
                navigator?.openSection(HomeFragment(), null, true)
            }

        }
        navigator?.openChatDrawer(false)

    }

    private fun copyMessageText(message: Message) {
        message.text?.let {
            clipboardManager.primaryClip = ClipData.newPlainText("message", it)
            longToast("Message text have been copied.").show()
        }
    }

    private fun saveMediaFile(message: Message) {
        // Saving runs only after the write-storage permission is granted; any other message type
        // is ignored.
        checkPermission({
            when (message.type) {
                "video" -> saveVideo(message.binaryContent + ".mp4")
                "image" -> saveImage(message.binaryContent ?: "")
            }
        }, permission = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    internal fun saveVideo(name: String) {
        L.d("start saving video $name")
        FirebaseHelper.Storage.getVideo(name).downloadUrl.
                addOnSuccessListener ({
                    download(it, name)
                })
                .addOnFailureListener(OnFailureListener {
                    L.e("Failed load video, name - $name, ${it.localizedMessage}")
                    longToast(R.string.failed_save_video).show()
                })
    }

    internal fun saveImage(name: String) {
        L.d("start saving image $name")

        FirebaseHelper.Storage.getImage(name).downloadUrl
                .addOnSuccessListener ({
                    download(it, name)
                })
                .addOnFailureListener(OnFailureListener {
                    L.e("Failed load image, name - $name, ${it.localizedMessage}")
                })
    }

    private fun download(uri: Uri, name: String) {
        with(requireContext().getSystemService(DownloadManager::class.java)) {
            val request = DownloadManager.Request(uri)
            request.setVisibleInDownloadsUi(true)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.allowScanningByMediaScanner()

            // If the context is gone or the file cannot be created, the destination is null and
            // DownloadManager uses its default location.
            request.setDestinationUri(context?.createAppConversationFile(name)?.let {
                Uri.fromFile(it)
            })

            // getSystemService can return null, so the enqueue is skipped in that case.
            this?.enqueue(request)
        }
    }

    override fun onChange() {
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // Only non-"oneToOne" conversations get the empty view; a missing list, presenter or
        // conversation counts as not public, so the view is left unchanged.
        val isPublicClosedConv = chatList?.presenter?.conversation?.let { it.type != "oneToOne" } ?: false
        if (isPublicClosedConv) {
            // A null chatList makes this comparison false, so the empty view is hidden rather than
            // shown.
            val show = chatList?.messagesCount == 0
            binding.emptyView.show(show)
            if (show) {
                setupEmptyView()
            }
        }
    }

    override fun setInterlocutor(user: SeminarUser) {
        this.directChatUser = user
        // The listener is created once and reused, so repeated interlocutor updates do not
        // allocate new listeners.
        if (titleClickListener == null) {
            titleClickListener = View.OnClickListener { showContactBottomSheet() }
        }
        binding.includeAppBar.toolbar.setTitleOnClickListener(titleClickListener!!)
    }

    override fun setConversation(conversation: Conversation) {
        setupEmptyView()
        val title = if (conversation.type == "oneToOne")
            conversation.directName
        else
            conversation.name

        if (conversation.type == "oneToOne") {
            binding.messageInput.requestTouchWithKeyboard()
        }

        // A title passed in the arguments always wins over the conversation's own name.
        if (arguments?.getString(EXTRA_TITLE).isNullOrEmpty().not()) {
            binding.includeAppBar.toolbar.title = arguments?.getString(EXTRA_TITLE)
        } else {
            binding.includeAppBar.toolbar.title = title
        }
        binding.messageInput.setHint(getString(R.string.send_massage_hint, title))

        with(binding.includeAppBar.toolbar) {
            if (conversation.isPublic) {
                // Public conversations show the menu only to admins or the creator; creatorId is
                // compared as a Long, and a non-numeric id never matches.
                if (isCurrentUserAdmin() || AuthUtils.userId == conversation.creatorId?.toLongOrNull()) {
                    inflateMenu(R.menu.chat_menu)
                    setMenuItemsTint(DefaultAppearance.Color.messagingMainColor)
                } else {
                    showMenuItems(false)
                }
            } else {
                inflateMenu(R.menu.chat_menu)
                setMenuItemsTint(DefaultAppearance.Color.messagingMainColor)
            }
        }
    }

    override fun onConversationChanged(conversation: Conversation) {
        updateEmptyView()
        if (conversation.type != "oneToOne") {
            // The title is tracked only when none was supplied in the arguments, so a
            // caller-provided title is never overwritten.
            if (arguments?.getString(EXTRA_TITLE).isNullOrEmpty()) {
                val name = conversation.name
                // The hint is reset only when the name actually changes, which avoids redundant
                // updates on every conversation event.
                if (name != binding.includeAppBar.toolbar.title) {
                    binding.includeAppBar.toolbar.title = name
                    binding.messageInput.setHint(getString(R.string.send_massage_hint, name?.toLowerCase()))
                }
            }
        }
    }

    override fun onConversationNotExist() {
        // Marking the fragment as leaving before closing lets the rest of the fragment tell a
        // forced exit apart from normal navigation.
        isLeave = true
        closeChat()
        alert(SpannedString.valueOf("The conversation has been deleted."))
    }

    override fun onConversationExist() {
        isLeave = true
        closeChat()
    }

    private fun inviteNewUsers() {
        val conversation = chatList?.presenter?.conversation ?: return
        val isCompanyConversation = conversation.companyId.isNullOrEmpty().not()
        // Existing participants, except the current user, are passed so they are excluded from
        // invitation; keys that are not numeric are dropped.
        startActivityForResult(InviteMembersActivity.start(requireActivity(), isCompanyConversation, conversation.participantUsersId?.keys?.mapNotNull { it.toLongOrNull() }?.filter { it != AuthUtils.userId } ?: emptyList()), INVITE_MEMBERS_REQUEST)
    }

    private fun openSettings() {
        // Settings need the conversation key; without one, nothing opens.
        val conversationKey = this.key ?: return
        startActivityForResult(ChatSettingActivity.getStartIntent(requireContext(), conversationKey), SETTING_CHAT_REQUEST)
    }

    private fun leave() {
        val conversation = chatList?.presenter?.conversation ?: return
        // Listeners are released before leaving so the list stops reacting to updates for a
        // conversation the user is no longer part of.
        chatList?.releaseListeners()
        presenter.leave(conversation)
    }

    private fun deleteConversation() {
        // On confirmation, listeners are released first and then the delete runs; if the
        // conversation has already gone, only the release happens.
        alertDialog(bodyResource = R.string.conversation_delete_confirm_message, positiveResource = R.string.delete, negativeResource = R.string.cancel, neutralResource = R.string.ok, positiveTapListener = {
            chatList?.releaseListeners()
            chatList?.presenter?.conversation?.let { presenter.deleteConversation(it) }
        })
    }
}
