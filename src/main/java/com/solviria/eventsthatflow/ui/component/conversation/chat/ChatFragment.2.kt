package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.SpannedString
import android.view.View
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.SimpleTextWatcher
import com.solviria.eventsthatflow.databinding.FragmentChatBinding
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.GalleryAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.StickersAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.mention.MentionProcessor
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.PlayServiceUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.sharedpreference.ConversationPrefUtils

class ChatFragment : MainNavigationFragment(), ChatView, ChatDetailNavigator, StickersAdapter.StickerSelector,
    GalleryAdapter.GalleryCallback, GifyAdapter.Callback, ChatDelegate, ChatListFragment.ListChangeListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#key")?.let {
            // An empty stored draft is ignored, and a restored draft is cleared at once so it is
            // shown only once; onDestroyView saves it again if the text is still there.
            ConversationPrefUtils.getDraftText(it)?.takeIf { it.isNotEmpty() }?.apply {
                binding.messageInput.setText(this)
                ConversationPrefUtils.clearDraft(arguments?.getString("com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#key")!!)
            }
        }
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when (item.itemId) {
                R.id.options_menu_item -> {
                    showBottomSheet()
                }
            }
        }
        binding.includeAppBar.appBar.setBackgroundColor(DefaultAppearance.Color.messagingSectionColor)

        binding.editTextChatGifSearch.setOnSearchAction { searchGif() }
        fixInsets()

        setupToolbar()
        // A conversation key takes priority; without one, a session id other than -1 loads the
        // session's conversation, and with neither the fragment closes.
        when {
            key != null -> setupChat(key!!)
            sessionId != -1L -> presenter.loadSessionConversation(seminarId, sessionId)
            else -> closeFragment()
        }

        binding.sendButton.setOnClickListener {
            sendMessage()
        }

        // Any typing hides the media container and re-evaluates whether sending is allowed.
        binding.messageInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                hideMediaContainer()
                toggleSendEnable()
            }
        })

        binding.messageInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) hideMediaContainer()
        }

        binding.messageInput.setOnClickListener { hideMediaContainer() }

        // A GIF from the keyboard is uploaded and sent straight away, and the keyboard is hidden
        // afterwards.
        binding.messageInput.setOnGifInserted { uri, localUri ->
            presenter.uploadAndSendGifMessage(uri, localUri)
            hideKeyboard()
        }

        binding.invite.setOnClickListener { inviteNewUsers() }

        setupTyping()

        setupMediaButtons()

        binding.ivChatCloseEdit.setOnClickListener {
            closeEditMode()
        }
        // The tag list starts hidden and without animation, so it does not flash on first display.
        showTagContent(false, withAnimation = false)

        gifyAdapter.setCallback(this)

        mentionProvider.initMentions(binding.messageInput, binding.rvTagList)
        // The result is ignored here; the same check is repeated before location updates are
        // removed.
        PlayServiceUtils.isGooglePlayServicesAvailable(requireActivity())
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_OPEN_CONVERSATION)
    }

    override fun onDestroyView() {
        // A draft is saved only when the trimmed text is non-empty; whitespace-only input leaves
        // no draft. The key argument is asserted non-null here, so the fragment must have been
        // opened with it.
        val draft = binding.messageInput.text?.trim().toString().takeIf { it.isNotEmpty() }
        draft?.let {
            ConversationPrefUtils.saveDraftText(arguments?.getString("com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#key")!!, it)
        }
        // Stop location updates before the callbacks are dropped
        let2(activity, locationCallback) { fragmentActivity, callback ->
            if (PlayServiceUtils.isGooglePlayServicesAvailable(fragmentActivity)) {
                LocationServices.getFusedLocationProviderClient(fragmentActivity).removeLocationUpdates(callback)
            }
        }
        // Both callbacks are dropped only after location updates are removed, so the removal still
        // has the callback it registered.
        locationCallback = null
        sendLocationCallback = null

        // When the user left through the well-done flow, the conversation is not marked as read on
        // the way out.
        if (!isLeave) {
            chatList?.presenter?.conversation?.let { conversation ->
                presenter.markAsReadMessages(conversation)
            }
        }

        // The presenter is torn down before super.onDestroyView, while the binding it may still
        // touch is alive.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showProgress(isShow: Boolean) {
        binding.progressBar.show(isShow)
    }

    /**
     * Media sends stop the typing indicator first and need a non-null key; the second argument is
     * the text placeholder for the message type.
     */
    override fun sendImageMessage(name: String, aspectRation: String) {
        stopTyping()
        sendMessage(Message.createImageMessage(name, key!!), "[image]")
    }

    override fun showFindUserError() {
        showProgress(false)
    }

    override fun sendLocationMessage(location: Location) {
        stopTyping()
        sendMessage(Message.createLocationMessage(location, key!!), "[location]")
    }

    override fun sendVideoMessage(videoName: String) {
        stopTyping()
        sendMessage(Message.createVideoMessage(videoName, key!!), "[video]")
    }


    /// Stickers
    private var stickersAdapter: StickersAdapter? = null
    override fun sendSticker(name: String) {
        L.d(name)
        stopTyping()
        sendMessage(Message.createStickerMessage(name, key!!), "[sticker]")
    }

    override fun sendAudioMessage(fileName: String) {
        stopTyping()
        sendMessage(Message.createAudioMessage(fileName, key!!), "[audio]")
    }

    /**
     * A new adapter is built for every sticker list and made the current media content.
     */
    override fun setStickers(list: Array<String>) {
        stickersAdapter = StickersAdapter(list)
        stickersAdapter?.setSelector(this)
        setMediaContent(
            stikersLayoutManager,
            stickersAdapter!!
        )
    }

    override fun showMenu() {
        binding.includeAppBar.toolbar.showMenuItems(true)
    }

    override fun enableGPS() {
        alertDialog(
            titleRes = R.string.want_to_enable,
            messageRes = R.string.location_not_active,
            negativeButtonRes = R.string.no,
            positiveButtonRes = R.string.yes,
            positiveAction = { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        )
    }

    private var isLeave = false

    /**
     * isLeave is set before the dialog is shown, so a view destroyed while the dialog is open
     * still skips marking messages as read.
     */
    override fun showCloseWellDone() {
        isLeave = true
        WellDoneFragment().apply {
            title = this@ChatFragment.getString(R.string.all_well_done)
            setListener(object : WellDoneFragment.Listener {
                override fun done() {
                    closeChat()
                }
            })
        }.show(childFragmentManager)
    }

    /**
     * A chat opened as a section goes home; otherwise only this fragment closes.
     */
    private fun closeChat() {
        if (isSection()) {
            goToHome()
        } else {
            closeFragment()
        }
    }

    override fun showErrorDialog(isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        if (isNoInternet) {
            // The no-internet case offers the caller's retry action; a null action turns the retry
            // into a no-op.
            alertInternetError(tryAgainAction = { tryAgainAction?.invoke() })
        } else {
            showTryAgainDialog(this)
        }
    }

    override fun showErrorDialog(message: String) {
        alert(SpannedString.valueOf(message))
    }

    override fun successDeleteConversation() {
        // Called from the presenter, possibly off the main thread, so the dialog is posted to the
        // UI thread.
        activity?.runOnUiThread {
            showCloseWellDone()
        }
    }

    override fun showErrorGetObjectMessage() {
        alert(messageRes = R.string.chat_cant_fount_object, titleRes = R.string.error)
    }

    override fun loadMembers(ids: List<Long>) {
        chatList?.presenter?.loadUsers(ids)
    }


    override fun subscribeToConversation(key: String) {
        setupChat(key)
    }

    lateinit var binding: FragmentChatBinding
    private var chatList: ChatListFragment? = null
    var key: String? = null
    var locationCallback: LocationCallback? = null
    var sendLocationCallback: LocationCallback? = null
    /**
     * -1 means no session; see the branch in onViewCreated.
     */
    private var sessionId: Long = -1L
    private var seminarId: Long = -1L
    private lateinit var gifyAdapter: GifyAdapter
    override fun setTitle(title: String) {
        binding.includeAppBar.toolbar.title = title
    }

    val mentionProvider = MentionProcessor()
}
