/*
 * Shows one conversation: it gets a conversation key from its arguments, or asks the presenter to
 * resolve a session's conversation and waits for subscribeToConversation. It then hosts a
 * ChatListFragment child for the messages, while it owns the input bar, the media panel, the
 * mention suggestions and the toolbar menus. User actions go to ChatPresenter or straight to
 * FirebaseHelper.DataBase, and the presenter reports back through the ChatView overrides such as
 * setConversation, the send*Message methods and showCloseWellDone. The fields key, chatList,
 * editMessage and the gif adapter's selection together decide what the send button does. Most
 * actions read the conversation through chatList's presenter, so they do nothing until setupChat
 * has attached the list. The media buttons share one container whose RecyclerView is given
 * different layout managers and adapters; hideMediaContainer undoes all of this, including the map
 * fragment and the location updates.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.SupportMapFragment
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentChatBinding
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.GalleryAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.StickersAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.presenter.ChatPresenter
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.mention.MentionProcessor
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData
import com.solviria.eventsthatflow.ui.component.mention.span.MentionEmptySpanCreator
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.show
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Timer
import android.location.Location
import android.provider.Settings
import android.text.Editable
import android.text.SpannedString
import com.google.android.gms.location.LocationServices
import com.solviria.eventsthatflow.components.SimpleTextWatcher
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.PlayServiceUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.sharedpreference.ConversationPrefUtils
import android.widget.ImageView
import com.google.firebase.database.DatabaseException
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment.Item
import com.solviria.eventsthatflow.ui.common.FirebaseVideoViewActivity
import com.solviria.eventsthatflow.ui.common.ImageViewActivity
import com.solviria.eventsthatflow.ui.common.people.ViewPeopleFragment
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionCommunicationInterface
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.DetailConfig
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import android.Manifest
import android.app.DownloadManager
import android.content.ClipData
import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.setting.ChatSettingActivity
import com.solviria.eventsthatflow.ui.component.home.company.CompanyHomeFragment
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.user.isCurrentUserAdmin
import com.solviria.eventsthatflow.user.isEventContentDisable
import com.solviria.eventsthatflow.utils.extention.createAppConversationFile
import com.solviria.eventsthatflow.utils.extention.longToast
import com.solviria.eventsthatflow.utils.extention.requestTouchWithKeyboard
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.solviria.eventsthatflow.domain.GiphyGif
import com.solviria.eventsthatflow.ui.component.conversation.model.Attributes
import com.solviria.eventsthatflow.ui.component.conversation.model.GifSize
import com.solviria.eventsthatflow.ui.component.conversation.model.Tag
import com.solviria.eventsthatflow.utils.extention.email
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.makeCall
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper.DataBase
import android.provider.MediaStore
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import com.solviria.eventsthatflow.ui.common.gif_slect.GiphySearchDataSource
import com.solviria.eventsthatflow.ui.common.gif_slect.GiphyTrendingDataSource
import com.solviria.eventsthatflow.utils.extention.removeWhere
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.components.CustomTypefaceSpan
import com.solviria.eventsthatflow.utils.extention.getResColor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.Manifest.permission
import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import android.widget.ImageButton
import android.widget.Toast
import androidx.annotation.ColorRes
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment.BottomSheetMenuItemType.*
import com.solviria.eventsthatflow.utils.extention.openDialer
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_chat.*

private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#extra_title"
/**
 * Argument keys read by this fragment. The companion object writes the same strings under its own
 * constant names, so the two sets must stay identical or arguments will not round-trip.
 * onViewCreated and onDestroyView also use the key string as a literal.
 */
private const val EXTRA_SESSION_ID = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#session_id"
private const val EXTRA_SEMINAR_ID = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#seminar_id"
private const val EXTRA_KEY = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#key"
private const val EXTRA_NAME = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#name"
private const val EXTRA_OPEN_AS_SECTION = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#open_as_section"

/**
 * Request codes checked in onActivityResult. The companion's INVITE_MEMBERS_REQUEST and
 * SETTING_CHAT_REQUEST have the same values, 1001 and 1000, so an OK result from the settings
 * screen arrives here as REQUEST_CODE_DELETE and shows the closing dialog.
 */
private const val REQUEST_CODE_INVITE_MEMBERS = 1001
private const val REQUEST_CODE_DELETE = 1000

const val LOG_TAG = "[Chat]"

const val CHAT_NAME_LIMIT = 32

/**
 * Implements ChatView so the presenter can drive the screen. The adapter and selector interfaces
 * let the sticker, gallery, gif and message-list children report clicks and changes back to this
 * fragment.
 */
class ChatFragment : MainNavigationFragment(R.layout.fragment_chat), ChatView,
        ChatDetailNavigator, StickersAdapter.StickerSelector, GalleryAdapter.GalleryCallback,
        GifyAdapter.Callback, ChatDelegate, ChatListFragment.ListChangeListener {

    /**
     * Held as a Lazy, so the presenter is built on its first use with this fragment as its view.
     * Every caller, the mention lambdas included, gets this same instance.
     */
    private val presenterLazy = lazy { ChatPresenter(this) }

    internal val presenter by presenterLazy

    /**
     * Assigned in onCreate, and only when an activity is attached at that point.
     */
    private lateinit var rxPermissions: RxPermissions
    lateinit var binding: FragmentChatBinding
    /**
     * Null until setupChat runs. Calls that chain through it with ?. quietly do nothing before
     * then.
     */
    private var chatList: ChatListFragment? = null

    /**
     * -1 means the fragment was not opened for a session. The key, not the session id, is used
     * afterwards.
     */
    private var sessionId: Long = -1
    private var seminarId: Long = -1
    /**
     * Conversation key. It comes from the arguments in onCreate, or later from
     * subscribeToConversation. The send*Message overrides dereference it with !!, so they expect
     * it to be set.
     */
    var key: String? = null

    /**
     * Non-null only while a message is being edited. sendMessage and toggleSendEnable branch on
     * it.
     */
    private var editMessage: Message? = null
    internal var galleryAdapter: GalleryAdapter? = null
    /**
     * Typing state, updated by TypingWatcher and reset by stopTyping, which also cancels the
     * timer.
     */
    internal var isTyping = false
    internal var typingTimer: Timer? = null

    /**
     * Both callbacks are cleared in onDestroyView. locationCallback is also unregistered from the
     * fused provider there and in hideMediaContainer.
     */
    var locationCallback: LocationCallback? = null
    var sendLocationCallback: LocationCallback? = null
    /**
     * Created once and reused each time the location panel opens. hideMediaContainer removes it
     * from the fragment manager.
     */
    internal var mapFragment: SupportMapFragment? = null

    private val settingsMenuItemLazy = lazy { getString(R.string.action_settings) }
    private val inviteMenuItemLazy = lazy { getString(R.string.invite_members) }
    private val leaveMenuItemLazy = lazy { getString(R.string.leave_channel) }
    private val deleteConversationLazy = lazy { getString(R.string.delete) }

    private val mediaButtonsLazy = lazy {
        listOf(binding.btnGetPhoto, binding.btnGetLocation, binding.btnGetGif,
                binding.btnGetAudio, binding.btnGetSticker)
    }

    private var stickersAdapter: StickersAdapter? = null

    /**
     * Reset to false whenever the media panel closes.
     */
    private var isLoadingGifs = false
    /**
     * Its current selection decides whether sendMessage sends a gif instead of text.
     */
    private var gifyAdapter = GifyAdapter()

    /**
     * Created once in setInterlocutor, so repeated interlocutor updates reuse the same click
     * listener.
     */
    private var titleClickListener: View.OnClickListener? = null

    /**
     * Set when the user leaves, deletes or the conversation disappears. It stops onDestroyView
     * from marking messages as read.
     */
    private var isLeave: Boolean = false

    /**
     * Filled by setInterlocutor in one-to-one chats. The contact sheet and the one-to-one menu
     * read its email and phone.
     */
    private var directChatUser: SeminarUser? = null

    private val galleryLayoutManagerLazy = lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private val stikersLayoutManagerLazy = lazy {
        GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
    }

    private val gifyLayoutManagerLazy = lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Balanced-power location updates every 10 s, accepted as often as every 2 s. It is internal
     * so the location actions built with this fragment can use it.
     */
    internal val locationRequest = LocationRequest().apply {
        setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        setInterval(10000L)
        setFastestInterval(2000L)
    }

    /**
     * The first lambda asks the presenter for suggestions that match the typed query in the
     * current conversation, which must already be loaded. The other two lambdas slide the
     * suggestion list in and out.
     */
    internal val mentionProvider = MentionProcessor(
            { searchMentionsRequest: String -> presenter.loadMentions(searchMentionsRequest, chatList?.presenter?.conversation!!) },
            { changeVisibilitySuggestionList(true) },
            { changeVisibilitySuggestionList(false) },
            MentionEmptySpanCreator())

    /**
     * Trimmed copy of the input: characters with codes up to the space character are dropped from
     * both ends, so "  hi \n" gives "hi".
     */
    internal val message: String
        get() {
            val sequence = binding.messageInput.text.toString()
            var startIndex = 0
            var endIndex = sequence.length - 1
            var startFound = false

            // Two phases: startIndex moves forward until it hits a non-blank character, then
            // endIndex moves back from the end until it hits one too.
            while (startIndex <= endIndex) {
                val index = if (startFound) endIndex else startIndex
                val match = sequence[index] <= ' '
                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!match) {
                        break
                    }

                    endIndex--
                }
            }

            // All-blank input such as "   " leaves startIndex at 3 and endIndex at 2, so this is
            // subSequence(3, 3) and the result is empty. Empty input skips the loop and also gives
            // "".
            return sequence.subSequence(startIndex, endIndex + 1).toString()
        }

    /**
     * Slides the suggestion list up from the bottom over 500 ms. Unlike showTagContent, it
     * animates even when the visibility does not change.
     */
    private fun changeVisibilitySuggestionList(visible: Boolean) {
        val slide = Slide(Gravity.BOTTOM)
        slide.setInterpolator(FastOutSlowInInterpolator())
        slide.setDuration(500L)
        TransitionManager.beginDelayedTransition(binding.rootContainer, slide)
        binding.rvTagList.show(visible)
    }

    /**
     * Presenter delivers mention suggestions here, and the mention processor fills the tag list
     * with them.
     */
    override fun setTagData(mentionData: MentionSuggestionsData) {
        mentionProvider.setMentionsData(mentionData)
    }

    /**
     * Builds the identifier "fragment_chat#" plus the key, or plus the session id when there is no
     * key, e.g. "fragment_chat#42".
     */
    override fun getNavDrawerItem() = "fragment_chat#${arguments?.getString(EXTRA_KEY) ?: "${arguments?.getLong(EXTRA_SESSION_ID)}"}"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_DELETE -> {
                showCloseWellDone()
            }
            REQUEST_CODE_INVITE_MEMBERS -> {
                // Missing extras become empty arrays, so a result without data changes no members.
                val selectedItems: LongArray = data?.getLongArrayExtra("com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity#SELECTED") ?: LongArray(0)
                val unSelectedItems: LongArray = data?.getLongArrayExtra("com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity#UNSELECTED") ?: LongArray(0)
                // Unselected users are removed before selected users are invited. Both calls need
                // the conversation to be loaded already.
                presenter.removeUsers(unSelectedItems, chatList?.presenter?.conversation!!)
                presenter.inviteUsers(selectedItems, chatList?.presenter?.conversation!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A session id of -1, the default when the key-based factory was used, means key mode.
        // With no key either, the fragment closes at once.
        when {
            arguments != null && arguments?.getLong(EXTRA_SESSION_ID, -1) == -1L -> {
                if (arguments?.getString(EXTRA_KEY) != null){
                    key = arguments?.getString(EXTRA_KEY) ?: ""
                } else {
                    closeFragment()
                }
            }
            else -> {
                // Session mode, which also covers a null arguments bundle. Then both ids stay -1
                // and onViewCreated closes the fragment. A missing seminar id reads as 0, since
                // getLong's own default is used.
                sessionId = arguments?.getLong(EXTRA_SESSION_ID, -1) ?: -1
                seminarId = arguments?.getLong(EXTRA_SEMINAR_ID) ?: -1
            }
        }

        // RxPermissions is created for the host activity. Every permission request below goes
        // through it.
        activity?.let {
            rxPermissions = RxPermissions(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The superclass inflates the layout passed to its constructor, and the binding is
        // attached to that view.
        binding = FragmentChatBinding.bind(super.onCreateView(inflater, container, savedInstanceState)!!)
        return binding.root
    }

    private fun fixInsets() {
        // Keeps the content above the system bars at the bottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContent,
                OnApplyWindowInsetsListener { view, insets ->
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
                    // The insets are passed on unchanged rather than consumed after padding is
                    // applied.
                    insets
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved draft is put back into the input once and then cleared, so it will not be
        // restored again unless onDestroyView saves a new one.
        arguments?.getString("com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#key")?.let {
            ConversationPrefUtils.getDraftText(it)?.takeIf { it.isNotEmpty() }?.apply {
                binding.messageInput.setText(this)
                ConversationPrefUtils.clearDraft(arguments?.getString("com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#key")!!)
            }
        }
        // The options item opens the conversation's bottom sheet. Other items are ignored.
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
        // Key mode attaches the chat now. Session mode waits for the presenter to resolve the
        // conversation and call subscribeToConversation. With neither, the fragment closes.
        when {
            key != null -> setupChat(key!!)
            sessionId != -1L -> presenter.loadSessionConversation(seminarId, sessionId)
            else -> closeFragment()
        }

        binding.sendButton.setOnClickListener {
            sendMessage()
        }

        // Typing closes the media panel and re-evaluates the send button on each edit.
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

        // A gif inserted from the keyboard is uploaded and sent by the presenter, bypassing the
        // send button.
        binding.messageInput.onGifInserted = { uri, localUri ->
            presenter.uploadAndSendGifMessage(uri, localUri)
            hideKeyboard()
        }

        // Invite button shown in the empty-conversation view.
        binding.invite.setOnClickListener { inviteNewUsers() }

        // Adds a second text watcher that reports typing state, separate from the one above.
        setupTyping()

        setupMediaButtons()

        binding.ivChatCloseEdit.setOnClickListener {
            closeEditMode()
        }
        // The suggestion list starts hidden without animation, so the first real toggle animates
        // correctly.
        showTagContent(false, withAnimation = false)

        gifyAdapter.setCallback(this)

        // The mention processor watches the input and fills the suggestion list.
        mentionProvider.initMentions(binding.messageInput, binding.rvTagList)
        PlayServiceUtils.isGooglePlayServicesAvailable(requireActivity())
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_OPEN_CONVERSATION)
    }

    override fun onDestroyView() {
        // A draft is saved only when the trimmed text is non-empty; whitespace-only input leaves
        // no draft. It is saved only when the fragment was opened with a key argument.
        val draft = binding.messageInput.text?.trim().toString().takeIf { it.isNotEmpty() }
        draft?.let { text ->
            arguments?.getString("com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#key")?.let { ConversationPrefUtils.saveDraftText(it, text) }
        }
        // Stop location updates before the callbacks are dropped
        let2(activity, locationCallback) { fragmentActivity, callback ->
            if (PlayServiceUtils.isGooglePlayServicesAvailable(fragmentActivity)) {
                LocationServices.getFusedLocationProviderClient(fragmentActivity).removeLocationUpdates(callback)
            }
        }
        // Both callbacks are dropped so no location result can reach a destroyed view.
        locationCallback = null
        sendLocationCallback = null

        // Skipped after leaving or deletion, since the conversation no longer applies to this
        // user.
        if (!isLeave) {
            chatList?.presenter?.conversation?.let { conversation ->
                presenter.markAsReadMessages(conversation)
            }
        }

        presenter.onDestroy()
        // The cached media layout managers are detached so they can be attached to the next view.
        binding.recyclerViewChatMediaList.layoutManager = null
        super.onDestroyView()
    }

    /**
     * Shared progress indicator. Most actions show it first and hide it from their callbacks.
     */
    override fun showProgress(isShow: Boolean) {
        binding.progressBar.show(isShow)
    }

    /**
     * Each send*Message override stops the typing indicator first. It then sends a message built
     * for the current key, with a bracketed label that sendMessageToServer receives as the message
     * type.
     */
    override fun sendImageMessage(name: String, aspectRation: String) {
        stopTyping()
        sendMessage(Message.createImageMessage(name, key!!), "[image]")
    }

    /**
     * Only hides the progress indicator; no error is shown.
     */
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
     * The adapter is kept, so later sticker clicks reuse it instead of asking the presenter again.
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

    /**
     * Asks the user to turn on location; "yes" opens the system location settings.
     */
    override fun enableGPS() {
        alertDialog(
            titleRes = R.string.want_to_enable,
            messageRes = R.string.location_not_active,
            leftButtonTextRes = R.string.no,
            rightButtonTextRes = R.string.yes,
            rightButtonAction = { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        )
    }

    /**
     * Marks the chat as left before showing the dialog, so onDestroyView will not mark messages
     * read. Confirming the dialog closes the chat.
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
     * Section mode has no screen to return to, so it switches to a home section; otherwise the
     * fragment is closed.
     */
    private fun closeChat() {
        if (isSection()) {
            goToHome()
        } else {
            closeFragment()
        }
    }

    /**
     * The retry action is wrapped so a null action still gives a working dialog button.
     * Non-network errors show the generic retry dialog.
     */
    override fun showErrorDialog(isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        if (isNoInternet) {
            alertInternetError(tryAgainAction = { tryAgainAction?.invoke() })
        } else {
            showTryAgainDialog()
        }
    }

    override fun showErrorDialog(message: String) {
        alert(SpannedString.valueOf(message))
    }

    /**
     * Posted to the UI thread; if no activity is attached, nothing is shown.
     */
    override fun successDeleteConversation() {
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


    /**
     * Session-mode entry point: a resolved key is stored and the chat is set up. A null key does
     * nothing.
     */
    override fun subscribeToConversation(key: String?) {
        key?.let {
            this.key = it
            setupChat(it)
        }
    }
    override fun setTitle(title: String) {
        binding.includeAppBar.toolbar.title = title
    }

  /**
   * Opens the compression dialog for source and output. When it reports the output path, the
   * presenter uploads that file.
   */
  override fun launchConversionFragment(source: String, output: String) {
    VideoCompressionFragment()
      .Builder()
      .setActionDelegate(object : VideoCompressionCommunicationInterface {
        override fun returnFilePath(returnPath: String) {
          //Upload File here
          presenter.actualVideoUpload(returnPath)
        }
      })
      .setSource(source)
      .setOutput(output)
      .build()
      .show(
        childFragmentManager,
        "fullscreen_video_compression_dialog_fragment"
      )
  }

  /**
   * Selecting a gif enables sending even when the text is empty; unselecting disables it.
   */
  override fun gifSelected() {
    enableSendButton()
  }

  override fun gifUnSelected() {
    disableSendButton()
  }

  override fun showImage(fileName: String, sharedElement: ImageView) {
    activity?.let { ImageViewActivity.startFirebase(it, fileName, sharedElement) }
  }

  /**
   * Opens a map screen for the coordinates, passed as strings with an empty venue name.
   */
  override fun showLocation(latitude: Double, longitude: Double, sharedElement: View) {
    openScreen(
      ExploreLocationMapFragment.newInstance(
        getString(R.string.location),
        ExploreVenueLocation("", latitude.toString(), longitude.toString())
      )
    )
  }

  override fun openVideo(fileName: String) {
    activity?.let { FirebaseVideoViewActivity.start(it, fileName) }
  }


  /**
   * The presenter checks that the material exists first. Missing modality or name fields are
   * passed on as empty strings.
   */
  override fun openMaterial(id: Long) {
    presenter.checkIfExistMaterial(id) {
      navigator?.openModality(
        openModality = it.modality?.openModality ?: "",
        entityId = it.modalityEntityId!!,
        entityTitle = it.name ?: ""
      )
    }
  }

  /**
   * Only event and room-reservation types have a screen; any other type is ignored. The activity
   * is checked because the check completes after the click.
   */
  override fun openSession(id: Long) {
    presenter.checkIfExistSession(id) {
      if (activity != null) {
        when (it.type) {
          EventType.EVENT -> {
            openScreen(SessionDetailFragment.newInstance(it.eventId!!, false))
          }
          EventType.ROOM_RESERVATION -> {
            if (activity != null) {
              openScreen(
                AppointmentDetailFragment.newInstance(
                  it.reservation?.roomReservationUserID!!,
                  DetailConfig.forCommonAppointment()
                )
              )
            }
          }
          else -> Unit
        }
      }
    }
  }

  /**
   * Opens the profile only if the fragment is still attached when the existence check completes.
   */
  override fun openProfile(userId: Long) {
    presenter.checkIfExistUser(userId) {
      activity?.takeIf { !isDetached }?.let { openProfileScreen(userId) }
    }
  }

  /**
   * An empty list is ignored.
   */
  override fun openLikesList(userIds: List<Long>) {
    if (userIds.isEmpty()) return
    openScreen(ViewPeopleFragment.newInstance("Likes", false, userIds))
  }

  override fun executeDeepLink(deepLink: String) {
    navigator?.executeDeepLink(deepLink)
  }

  override fun showPresentationNotAllowAlert() {
    alert(messageRes = R.string.will_be_available_soon, titleRes = R.string.sorry)
  }

  /**
   * Images and videos go to the presenter, which hides the progress later. Any other type hides it
   * at once.
   */
  override fun onClickItem(item: MediaItem) {
    showProgress(true)
    when {
      item.type == MediaItem.Type.IMAGE -> {
        presenter.sendPhoto(item.path)
      }
      item.type == MediaItem.Type.VIDEO -> {
        presenter.sendVideoMessage(item.path)
      }
      else -> {
        showProgress(false)
      }
    }
  }

  override fun onClickTakePhoto() {
    takePhoto()
  }

  override fun onClickSelectFromGallery() {
    presenter.selectPhotoOrVideo(this)
  }

  /**
   * Items are sorted by enum order, so [DELETE, COPY] is shown as Copy, Delete. Each label keeps
   * its type in a pair so the clicked index maps back to an action.
   */
  override fun showMessageMenu(message: Message, menuItems: List<MessageMenuItem>) {
    if (menuItems.isEmpty()) {
      return
    }

    val itemPairs = menuItems.sortedBy { it.ordinal }
      .map {
        when (it) {
          MessageMenuItem.EDIT -> {
            MessageMenuItem.EDIT to Item(
              getString(R.string.edit).capitalize()
            )
          }
          MessageMenuItem.COPY -> {
            MessageMenuItem.COPY to Item(
              getString(R.string.copy).capitalize()
            )
          }
          MessageMenuItem.SAVE -> {
            MessageMenuItem.SAVE to Item(
              getString(R.string.save)
            )
          }
          MessageMenuItem.DELETE -> {
            MessageMenuItem.DELETE to Item(
              getString(R.string.delete)
            )
          }
        }
      }

    showMessageMenuDialog(message, itemPairs)
  }

  /**
   * A conversation with a company id counts as a group chat. Participant keys that do not parse as
   * numbers are dropped from the member list.
   */
  override fun openViewMembers() {
    chatList?.presenter?.conversation?.run {
      val title = getString(R.string.channel_members)
      val isGroupChat = !companyId.isNullOrEmpty()
      val participantUsersId = participantUsersId?.keys?.mapNotNull { it.toLongOrNull() }.orEmpty()
      openScreen(ViewPeopleFragment.newInstance(title, isGroupChat, participantUsersId))
    }
  }

  override fun openUserProfile(userId: Long) {
    openProfileScreen(userId)
  }

  /**
   * Both a successful load and a load error refresh the empty view.
   */
  override fun onMessagesLoaded() {
    updateEmptyView()
  }

  override fun onMessagesLoadError(exception: DatabaseException) {
    updateEmptyView()
  }

  /**
   * False when there are no arguments.
   */
  fun isSection() = arguments?.getBoolean(
    "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#open_as_section"
  ) ?: false

  //Chat actions
  private fun setupChat(key: String) {
    // First starts a one-time read of the conversation record through ConversationValueListener.
    addIfNotExistIn(key)

    //Get all messages
    chatList = ChatListFragment.newInstance(key)
    // If the fragment is restored from a previous state, it will already be in the container;
    // use the restored fragment instead of the newly created
    val restoredFragment = childFragmentManager.findFragmentById(binding.chatListContainer.id)
    if (restoredFragment != null && restoredFragment is ChatListFragment) {
      chatList = restoredFragment
    } else {
      // Committed immediately, so the child exists before the typing and message-count
      // subscriptions below.
      childFragmentManager.beginTransaction()
        .add(binding.chatListContainer.id, chatList!!)
        .commitNowAllowingStateLoss()
    }

    //Subscribe typing
    presenter.subscribeTypingListener(key)
    //Subscribe message Count
    presenter.subscribeMessageCount(key)

    //mark as read
    chatList?.presenter?.conversation?.run {
      // Only marks messages read when the list presenter already has the conversation at this
      // point.
      presenter.markAsReadMessages(this)
    }
  }

  /**
   * A null key skips the lookup.
   */
  private fun addIfNotExistIn(conversationKey: String?) {
    val conversationKey = conversationKey ?: return
    FirebaseHelper.DataBase.getConversation(conversationKey)
      .addListenerForSingleValueEvent(
        ConversationValueListener()
      )
  }

  private fun showMessageMenuDialog(
    message: Message,
    menuItems: List<Pair<MessageMenuItem, Item>>
  ) {
    // The dialog gets only the labels. The click index is used to find the action in the same
    // ordered list.
    AppBottomSheetDialogFragment().Builder()
      .setItems(menuItems.map { it.second })
      .setClickListener { index ->
        when (menuItems[index].first) {
          MessageMenuItem.EDIT -> editMessage(message)
          MessageMenuItem.COPY -> copyMessageText(message)
          MessageMenuItem.SAVE -> saveMediaFile(message)
          MessageMenuItem.DELETE -> deleteMessage(message)
        }
      }
      .build()
      .show(childFragmentManager, "message_dialog")
  }

  // Constants
  enum class MessageMenuItem {
    EDIT,
    COPY,
    SAVE,
    DELETE
  }


    /**
     * An explicit title argument wins over the conversation name. In section mode the back arrow
     * goes home instead of closing.
     */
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
        if (isSection())
            binding.includeAppBar.toolbar.setNavigationOnClickListener {
                hideKeyboard()
                goToHome()
            }
        else
            setNavigationClick(binding.includeAppBar.toolbar)
    }

    private fun goToHome() {
        // The company home is used when the event menu is hidden or event content is disabled;
        // otherwise the seminar home. The chat drawer is closed in both cases.
        when (AuthUtils.isEventMenuHidden || isEventContentDisable()) {
            true -> {
                navigator?.openSection(CompanyHomeFragment(), selectMenuItem = true)
            }
            else-> {
                navigator?.openSection(HomeFragment(), selectMenuItem = true)
            }

        }
        navigator?.openChatDrawer(false)

    }

    /**
     * Messages without text copy nothing and show no toast.
     */
    private fun copyMessageText(message: Message) {
        message.text?.let {
            clipboardManager.primaryClip = ClipData.newPlainText("message", it)
            longToast("Message text have been copied.").show()
        }
    }

    /**
     * Runs only after write permission is granted. Videos get a ".mp4" suffix on their stored
     * name, images use the name as is, and other message types save nothing.
     */
    private fun saveMediaFile(message: Message) {
        checkPermission({
            when (message.type) {
                "video" -> saveVideo(message.binaryContent + ".mp4")
                "image" -> saveImage(message.binaryContent ?: "")
            }
        }, permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Resolves the storage download URL first; the DownloadManager then fetches the file. On
     * failure it logs and shows a toast.
     */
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

    /**
     * Same flow as saveVideo, but a failure is only logged, with no toast.
     */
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

    /**
     * Queues a system download that is visible in the Downloads UI, notifies on completion and is
     * scanned by the media scanner. The destination is the app's conversation file for this name.
     */
    private fun download(uri: Uri, name: String) {
        with(requireContext().getSystemService(DownloadManager::class.java)) {
            val request = DownloadManager.Request(uri)
            request.setVisibleInDownloadsUi(true)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.allowScanningByMediaScanner()

            request.setDestinationUri(context?.createAppConversationFile(name)?.let {
                Uri.fromFile(it)
            })

            // getSystemService can return null, hence the safe call.
            this?.enqueue(request)
        }
    }

    override fun onChange() {
        updateEmptyView()
    }

    /**
     * Only non-one-to-one conversations show the empty view, and only when the list has 0
     * messages. With no conversation loaded, nothing changes.
     */
    private fun updateEmptyView() {
        val isPublicClosedConv = chatList?.presenter?.conversation?.let { it.type != "oneToOne" } ?: false
        if (isPublicClosedConv) {
            val show = chatList?.messagesCount == 0
            binding.emptyView.show(show)
            if (show) {
                setupEmptyView()
            }
        }
    }

    /**
     * The toolbar title becomes the way to reach this user's contact options.
     */
    override fun setInterlocutor(user: SeminarUser) {
        this.directChatUser = user
        if (titleClickListener == null) {
            titleClickListener = View.OnClickListener { showContactBottomSheet() }
        }
        binding.includeAppBar.toolbar.setTitleOnClickListener(titleClickListener!!)
    }

    override fun setConversation(conversation: Conversation) {
        setupEmptyView()
        // One-to-one chats use the other person's name; other types use the conversation name.
        val title = if (conversation.type == "oneToOne")
            conversation.directName
        else
            conversation.name

        if (conversation.type == "oneToOne") {
            binding.messageInput.requestTouchWithKeyboard()
        }

        // An explicit title argument again overrides the derived title, but the hint still uses
        // the derived one.
        if (arguments?.getString(EXTRA_TITLE).isNullOrEmpty().not()) {
            binding.includeAppBar.toolbar.title = arguments?.getString(EXTRA_TITLE)
        } else {
            binding.includeAppBar.toolbar.title = title
        }
        binding.messageInput.setHint(getString(R.string.send_massage_hint, title))

        with(binding.includeAppBar.toolbar) {
            // Public conversations get the menu only for admins or their creator, whose id is
            // stored as a string. Non-public ones always get it.
            if (conversation.isPublic) {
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

    /**
     * The title follows renames only for non-one-to-one chats opened without an explicit title,
     * and only when the name actually changed.
     */
    override fun onConversationChanged(conversation: Conversation) {
        updateEmptyView()
        if (conversation.type != "oneToOne") {
            if (arguments?.getString(EXTRA_TITLE).isNullOrEmpty()) {
                val name = conversation.name
                if (name != binding.includeAppBar.toolbar.title) {
                    binding.includeAppBar.toolbar.title = name
                    binding.messageInput.setHint(getString(R.string.send_massage_hint, name?.toLowerCase()))
                }
            }
        }
    }

    /**
     * Treated like leaving: the chat closes before the alert about the deletion appears.
     */
    override fun onConversationNotExist() {
        isLeave = true
        closeChat()
        alert(SpannedString.valueOf("The conversation has been deleted."))
    }

    override fun onConversationExist() {
        isLeave = true
        closeChat()
    }

    /**
     * Opens the invite screen with the current members preselected, minus the current user. Its
     * result comes back to onActivityResult.
     */
    private fun inviteNewUsers() {
        val conversation = chatList?.presenter?.conversation ?: return
        val isCompanyConversation = conversation.companyId.isNullOrEmpty().not()
        startActivityForResult(InviteMembersActivity.start(requireActivity(), isCompanyConversation, conversation.participantUsersId?.keys?.mapNotNull { it.toLongOrNull() }?.filter { it != AuthUtils.userId } ?: emptyList()), INVITE_MEMBERS_REQUEST)
    }

    /**
     * Needs a key; without one, nothing opens.
     */
    private fun openSettings() {
        val conversationKey = this.key ?: return
        startActivityForResult(ChatSettingActivity.getStartIntent(requireContext(), conversationKey), SETTING_CHAT_REQUEST)
    }

    /**
     * The list's listeners are released before the presenter leaves, so the list stops reacting to
     * the conversation first.
     */
    private fun leave() {
        val conversation = chatList?.presenter?.conversation ?: return
        chatList?.releaseListeners()
        presenter.leave(conversation)
    }

    /**
     * Only the confirm button deletes. Listeners are released first, as in leave.
     */
    private fun deleteConversation() {
        alertDialog(messageRes = R.string.conversation_delete_confirm_message, rightButtonTextRes = R.string.delete, leftButtonTextRes = R.string.cancel, rightButtonAction = {
            chatList?.releaseListeners()
            chatList?.presenter?.conversation?.let { presenter.deleteConversation(it) }
        })
    }

    enum class DirectMenuItem {
        VIEW_PROFILE, EMAIL, PHONE
    }

    enum class BottomSheetMenuItemType {
        SETTINGS, INVITE, LEAVE, DELETE, VIEW_PROFILE, CALL, EMAIL
    }

    /**
     * No sheet is shown when the conversation type gives no items. Clicks map by position back
     * into the same list.
     */
    private fun showBottomSheet() {
        val menuItems = getBottomMenuItems()
        if (menuItems.isEmpty()) {
            return
        }
        val dialogFragment = AppBottomSheetDialogFragment().Builder()
            .setItems(menuItems.map { it.updateMenuItem(Item(it.name)) }).build()
        dialogFragment.setOnItemClickListener { position ->
            when (menuItems[position].type) {
                BottomSheetMenuItemType.SETTINGS -> openSettings()
                BottomSheetMenuItemType.INVITE -> inviteNewUsers()
                BottomSheetMenuItemType.LEAVE -> leave()
                BottomSheetMenuItemType.DELETE -> deleteConversation()
                BottomSheetMenuItemType.CALL -> callToDirectUser()
                BottomSheetMenuItemType.EMAIL -> emailToDirectUser()
                BottomSheetMenuItemType.VIEW_PROFILE -> openProfile()
            }
        }
        try {
            fragmentManager?.let {
                dialogFragment.show(it, "menu")
            }
        } catch (e: Error) {
            L.e(e)
        }
    }

    /**
     * A color of 0 keeps the default item color. The delete label is renamed to match a channel or
     * group.
     */
    private fun BottomSheetMenuItem.updateMenuItem(menuItem: Item): Item {
        if(this.color != 0) {
            menuItem.itemColor = this.color
        }
        if(this.type == BottomSheetMenuItemType.DELETE) {
            val type = chatList?.presenter?.conversation?.type
            menuItem.itemName = when (type) {
                "channel" -> getString(R.string.remove_channel)
                "group" -> getString(R.string.remove_group)
                else -> menuItem.itemName
            }
        }
        return menuItem
    }

    /**
     * Back closes the innermost open element first: the media panel, then the suggestion list,
     * then the chat.
     */
    override fun onBackPressed() {
        when {
            binding.constraintLayoutChatMediaContainer.isVisible() -> hideMediaContainer()
            binding.rvTagList.isVisible() -> showTagContent(false)
            else -> closeChat()
        }
    }

    /**
     * Clearing the text fires the text watchers before edit mode ends; the send state is then
     * checked again without the edit.
     */
    private fun closeEditMode() {
        binding.messageInput.text?.clear()
        binding.editGroup.gone()
        editMessage = null
        toggleSendEnable()
    }

    private fun deleteMessage(message: Message) {
        showProgress(true)
        // The progress indicator is hidden whether the write succeeds or fails; only a failure
        // shows the retry dialog.
        DataBase.markAsDeleteMessage(key!!, message.id!!).addOnCompleteListener {
            if (!it.isSuccessful) {
                L.e(it.exception)
                showTryAgainDialog()
            }
            showProgress(false)
        }
    }

    /**
     * Clears any gif selection and closes the panel, so the next send takes the edit path. The
     * cursor is placed after the old text.
     */
    private fun editMessage(message: Message) {
        gifyAdapter.unselectItem()
        hideMediaContainer()
        binding.messageInput.text?.clear()
        binding.tvEditMessage.text = message.text
        binding.messageInput.setText(message.text)
        binding.messageInput.setSelectionToEnd()
        binding.editGroup.show()
        editMessage = message
        toggleSendEnable()
    }

    private fun sendMessage() {
        // Order of priority: edit, then a selected gif, then text. Empty trimmed text with nothing
        // selected sends nothing.
        when {
            editMessage != null -> applyEditedMessage()
            else -> {
                val gif = gifyAdapter.getSelectGif()
                when {
                    gif != null -> {
                        sendGifMessage(gif)
                        gifyAdapter.unselectItem()
                        hideMediaContainer()
                    }
                    message.isEmpty() -> Unit
                    else -> sendTextMessage()
                }
            }
        }
    }

    private fun applyEditedMessage() {
        showProgress(true)
        // Existing tags are checked against the new text, numbered again as tag_0, tag_1 and so
        // on, and current mentions are appended. A message with no tags gets an empty map, so no
        // mentions are added to it.
        editMessage?.tags = editMessage?.tags?.takeIf { it.isNotEmpty() }?.values?.let {
            val listOfTags = it.toMutableList()
            fixTags(message, listOfTags)
            val tagsMap = mutableMapOf<String, Tag>()
            listOfTags.forEachIndexed { index, tag -> tagsMap["tag_$index"] = tag }
            val newTags = mentionProvider.getMentions()
                .map {
                    Tag().apply {
                        entityKey = it.entityKey
                        type = it.type
                        name = it.textValue
                        arrange.length = it.length
                        arrange.location = it.startIndex
                        deeplink = it.deepLink
                    }
                }
            // New mentions are numbered after the existing tags
            newTags.forEachIndexed { index, tag -> tagsMap["tag_${index + listOfTags.size}"] = tag }
            tagsMap
        } ?: emptyMap()
        // Stores the trimmed input, not the raw text.
        editMessage?.text = message
        // The whole edited message object overwrites the stored one.
        DataBase.getMessage(key!!, editMessage!!.id!!).setValue(editMessage).addOnSuccessListener {
            showProgress(false)
        }.addOnFailureListener {
            showProgress(false)
            L.e(it)
        }
        // Edit mode ends right away, without waiting for the write to finish.
        closeEditMode()
    }

    private fun toggleSendEnable() {
        // Enabled only for non-empty trimmed text that differs from the text being edited. While
        // editing "hi", input "hi " trims to "hi" and stays disabled.
        val message = message
        when {
            (editMessage == null || editMessage?.text != message) && message.isNotEmpty() -> {
                enableSendButton()
            }
            else -> disableSendButton()
        }
    }

    private fun showContactBottomSheet() {
        val titles = mutableListOf<Item>()
        val actions = mutableListOf<DirectMenuItem>()
        titles.add(Item(getString(R.string.view_profile)))
        actions.add(DirectMenuItem.VIEW_PROFILE)

        // Entries are added only for non-null email and phone, and the titles and actions lists
        // grow together so click indices match.
        if(directChatUser?.email != null) {
            titles.add(Item(getString(R.string.email)))
            actions.add(DirectMenuItem.EMAIL)
        }

        if (directChatUser?.phone != null) {
            titles.add(Item(getString(R.string.call)))
            actions.add(DirectMenuItem.PHONE)
        }

        AppBottomSheetDialogFragment()
            .Builder()
            .setItems(titles)
            .setClickListener {
                when (actions[it]) {
                    DirectMenuItem.VIEW_PROFILE -> openDirectUserProfile()
                    DirectMenuItem.EMAIL -> email(directChatUser?.email.orEmpty())
                    DirectMenuItem.PHONE -> makeCall(directChatUser?.phone.orEmpty())
                }
            }
            .build()
            .show(parentFragmentManager, "contact_to_user")
    }

    private fun openDirectUserProfile() {
        directChatUser?.let {
            openProfileScreen(it.userId!!)
        }
    }

    /**
     * URLs come from the fixed-height rendition, and its thumbnail from the small fixed-height
     * one. Its width and height set the size; otherwise an empty GifSize is used.
     */
    private fun sendGifMessage(gif: GiphyGif) {
        stopTyping()
        val attributes = Attributes()
        attributes.gifKey = gif.id
        attributes.gifUrl = gif.images?.fixedHeight?.url
        attributes.gifThumbnailUrl = gif.images?.fixedHeightSmall?.url
        let2(gif.images?.fixedHeight?.width, gif.images?.fixedHeight?.height) { width, height ->
            attributes.gifSize = GifSize().apply {
                this.width = width.toInt()
                this.height = height.toInt()
            }
        } ?: run { attributes.gifSize = GifSize() }
        sendMessage(Message.createGifMessage(attributes, key!!), "[gif]")
    }

    /**
     * Used when the presenter has already built the gif attributes.
     */
    override fun sendGifMessage(attributes: Attributes) {
        sendMessage(Message.createGifMessage(attributes, key!!), "[gif]")
    }

    /**
     * The font weight, medium or light, shows whether sending is possible.
     */
    private fun enableSendButton() {
        context?.let { binding.sendButton.typeface = ResourcesCompat.getFont(it, R.font.gotham_rounded_medium) }
        binding.sendButton.isEnabled = true
    }

    private fun disableSendButton() {
        context?.let { binding.sendButton.typeface = ResourcesCompat.getFont(it, R.font.gotham_rounded_light) }
        binding.sendButton.isEnabled = false
    }
    private fun sendTextMessage(): Job {
        // Runs in the view lifecycle's scope, so the coroutine is cancelled when that lifecycle is
        // destroyed.
        return lifecycleScope.launch {
            sendTextMessageCoroutine()
        }
    }

    private fun fixTags(message: String, listOfTags: MutableList<Tag>) {
        listOfTags.removeWhere(TagFilter(message))
        listOfTags.forEach {
            val index = message.indexOf(it.name)
            if (index != it.arrange.location) {
                it.arrange.location = index
            }
        }
    }
    internal fun sendMessage(message: Message, messageType: String) {
        // Without a loaded conversation nothing is sent. The message is written to the database
        // first; then the server is told the type and the ids of the mentioned users.
        chatList?.presenter?.conversation?.let { conversation ->
            FirebaseHelper.DataBase.sendMessage(conversation.id!!, message)
            val mentions = mentionProvider.getMentions().filter { it.type == "user" }.map { it.entityKey.toLong() }
            presenter.sendMessageToServer(messageType, conversation, mentions)
        }
    }

    private fun setupMediaButtons() {
        // The panel selector combines highlighting the pressed button with showing the container.
        val firstAction = MediaButtonHighlighter(this)
        val secondAction = ShowMediaContainer(this)
        val selectMediaContainer = SelectMediaContainer(this, firstAction, secondAction)
        binding.btnMention.setOnClickListener(AtMentionClickListener(this))
        binding.btnGetPhoto.setOnClickListener(MediaButtonClickListener(this, selectMediaContainer))
        binding.btnGetSticker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                showTagContent(false)
                when {
                    // Pressing the active button closes the panel, and the early return stops it
                    // from being reselected.
                    isSelectMediaContainer(it) -> {
                        hideMediaContainer()
                        return
                    }
                    stickersAdapter != null -> {
                        stickersAdapter?.let { stickers ->
                            setMediaContent(stikersLayoutManager, stickers)
                        }
                    }
                    else -> {
                        // First use asks the presenter for stickers; setStickers fills the panel
                        // when they arrive.
                        presenter.selectStickers()
                    }
                }
                selectMediaContainer(it, false, true)
            }
        })
        binding.btnGetAudio.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                showTagContent(false)
                hideMediaContainer()
                // Audio opens no panel; it closes any open one and starts recording.
                recordAudio()
            }
        })
        binding.btnGetLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                showTagContent(false)
                when {
                    isSelectMediaContainer(it) -> hideMediaContainer()
                    else -> {
                        setupLocationContent()
                        selectMediaContainer(it, false, false)
                    }
                }
            }
        })
        binding.btnGetGif.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                showTagContent(false)
                when {
                    isSelectMediaContainer(it) -> {
                        // Clears the search field before closing the gif panel.
                        binding.editTextChatGifSearch.clearState()
                        hideMediaContainer()
                    }
                    else -> {
                        // Trending gifs load each time the panel opens, replacing any earlier
                        // search.
                        setMediaContent(gifyLayoutManager, gifyAdapter)
                        loadTendingGifs()
                        selectMediaContainer(it, true, true)
                    }
                }
            }
        })
        binding.buttonChatGifSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                searchGif()
            }
        })
        binding.buttonChatMediaShareLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showTagContent(false)
                sendLocation()
            }
        })
    }

    private fun searchGif() {
        showTagContent(false)
        val text = binding.editTextChatGifSearch.getSearchText()
        // An empty search box falls back to trending gifs.
        val query = if (text.isNotEmpty()) text else null
        query?.let {
            searchGif(it)
        } ?: loadTendingGifs()
        hideKeyboard()
    }
    private fun loadTendingGifs() {
        // Invalidates the previous list's data source before building a new one.
        releaseGifData()
        // Pages of 40 with an initial load of 100 and no placeholders. Pages load on the
        // background executor and are delivered on the main thread.
        val dataSourceConfig = PagedList.Config.Builder()
                .setPageSize(40)
                .setInitialLoadSizeHint(100)
                .setEnablePlaceholders(false)
                .build()
        val dataSource = GiphyTrendingDataSource(giphyApi, disposer)
        val gifItems = PagedList.Builder(dataSource, dataSourceConfig)
                .setFetchExecutor(executor.background)
                .setNotifyExecutor(executor.mainThread)
                .build()
        gifyAdapter.submitList(gifItems, LoadTendingGifsTask)
    }

    private fun searchGif(searchText: String) {
        // Whitespace-only text is treated as no search.
        if (searchText.trim().isEmpty()) {
            loadTendingGifs()
            return
        }
        releaseGifData()
        val dataSourceConfig = PagedList.Config.Builder()
                .setPageSize(40)
                .setInitialLoadSizeHint(100)
                .setEnablePlaceholders(false)
                .build()
        val dataSource = GiphySearchDataSource(searchText, giphyApi, disposer)
        val gifItems = PagedList.Builder(dataSource, dataSourceConfig)
                .setFetchExecutor(executor.background)
                .setNotifyExecutor(executor.mainThread)
                .build()
        gifyAdapter.submitList(gifItems, NoOpRunnable)
    }

    fun releaseGifData() {
        // Invalidating stops the old paged list from loading further pages into the adapter.
        gifyAdapter.currentList?.dataSource?.invalidate()
    }

    private fun setupLocationContent() {
        // The location panel is set up only after both location permissions are granted.
        checkPermission(SetupLocationContentAction(this), permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }
    internal fun showMediaMapContent() {
        // The adapter is removed so the list does not show over the map.
        binding.recyclerViewChatMediaList.adapter = null
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
        }
        // The same map fragment instance is swapped back into the location container each time.
        parentFragmentManager.beginTransaction().replace(binding.frameLayoutChatLocationContainer.id, mapFragment!!).commitAllowingStateLoss()
        mapFragment?.getMapAsync(MapReadyCallback(this))
    }

    /**
     * A button counts as selected when the visible indicator's right edge lines up with the
     * button's right edge.
     */
    internal fun isSelectMediaContainer(view: View): Boolean {
        if (!binding.viewChatIndicator.isVisible()) {
            return false
        }
        return binding.viewChatIndicator.right == view.right && binding.viewChatIndicator.isVisible()
    }
    internal fun loadGalleryItems() {
        // Does nothing when no activity is attached.
        activity?.let {
            launch {
                loadGalleryItemsInto(it)
            }
        }
    }

    internal fun loadImages(c: Activity): ArrayList<MediaItem> {
        val images = ArrayList<MediaItem>()
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN)
        // A null cursor gives an empty list, and use closes the cursor after reading. Each row
        // becomes an image item with its file path and date taken.
        c.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)?.use { cursor ->
            val imagePath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val imageTakenDate = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN)
            while (cursor.moveToNext()) {
                val absolutePathOfImage = cursor.getString(imagePath)
                val dateOfImage = DateTime(cursor.getLong(imageTakenDate))
                val mediaItem = MediaItem().apply {
                    path = absolutePathOfImage
                    type = MediaItem.Type.IMAGE
                    date = dateOfImage
                }
                images.add(mediaItem)
            }
        }
        return images
    }

    internal fun loadVideo(c: Activity): ArrayList<MediaItem> {
        val videos = ArrayList<MediaItem>()
        val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MINI_THUMB_MAGIC)
        // Like loadImages, but each video item also carries its duration.
        c.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN)
            val durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)

            while (cursor.moveToNext()) {
                val absolutePathOfVideo = cursor.getString(dataColumn)
                val dateOfVideo = DateTime(cursor.getLong(dateColumn))
                val videoMediaItem = MediaItem().apply {
                    path = absolutePathOfVideo
                    type = MediaItem.Type.VIDEO
                    date = dateOfVideo
                    duration = cursor.getInt(durationColumn)
                }
                videos.add(videoMediaItem)
            }
        }
        return videos
    }

    internal fun checkPermission(success: () -> Unit, error: (() -> Unit)? = null, vararg permissions: String) {
        // request combines all the permissions into one Boolean for the success and error
        // consumers. The subscription is added to disposer.
        rxPermissions?.request(*permissions)?.subscribe(PermissionGrantedConsumer<Boolean>(success), PermissionErrorConsumer<Boolean>(error))?.let { disposable ->
            disposer += disposable
        }
    }





    internal fun setMediaContent(
        layout: RecyclerView.LayoutManager,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    ) {
        // Reassigned only on change, since setting a layout manager or adapter makes the
        // RecyclerView drop and rebind its current views.
        if (binding.recyclerViewChatMediaList.layoutManager != layout) {
            binding.recyclerViewChatMediaList.layoutManager = layout
        }
        if (binding.recyclerViewChatMediaList.adapter != adapter) {
            binding.recyclerViewChatMediaList.adapter = adapter
        }
    }

    internal fun hideMediaContainer(){
        // Nothing to do when the panel is already hidden.
        if (binding.constraintLayoutChatMediaContainer.visibility != View.VISIBLE){
            return
        }
        mediaButtons.forEach {
            it.setColorFilter(getResColor(R.color.warm_grey))
        }
        // The three layouts are cloned before changes, so one delayed transition animates the
        // indicator and container hiding together.
        val initialSet = ConstraintSet()
        val mediaSet = ConstraintSet()
        val mediaListSet = ConstraintSet()
        initialSet.clone(binding.inputContainer)
        mediaSet.clone(binding.rootContainer)
        mediaListSet.clone(binding.constraintLayoutChatMediaContainer)
        initialSet.setVisibility(binding.viewChatIndicator.id,View.GONE)
        mediaSet.setVisibility(binding.constraintLayoutChatMediaContainer.id,View.GONE)
        binding.linerLayoutChatGifSearch.gone()
        TransitionManager.beginDelayedTransition(binding.rootContainer)
        mediaSet.applyTo(binding.rootContainer)
        initialSet.applyTo(binding.inputContainer)
        mediaListSet.applyTo(binding.constraintLayoutChatMediaContainer)
        // Also discards gif loading, selection and the location UI, so reopening the panel starts
        // fresh.
        isLoadingGifs = false
        releaseGifData()
        gifyAdapter.unselectItem()
        // Send stays enabled only if text remains once a gif selection is cleared.
        if (message.isEmpty()){
            disableSendButton()
        }
        binding.buttonChatMediaShareLocation.gone()
        binding.frameLayoutChatLocationContainer.gone()
        mapFragment?.apply {
            this@ChatFragment.parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        // Location updates stop and the callback is cleared only if both an activity and a
        // callback exist.
        let2(activity, locationCallback) { activity, locationCallback ->
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
            fusedLocationClient.removeLocationUpdates(locationCallback)
            this.locationCallback = null
        }

    }

    /**
     * Cancels the pending timer before telling the presenter, then resets the flag.
     */
    internal fun stopTyping(){
        typingTimer?.cancel()
        presenter.stopTyping()
        isTyping = false
    }

    private fun setupTyping(){
        binding.messageInput.addTextChangedListener(TypingWatcher(this))
    }

    internal  fun showTagContent (isShow: Boolean, withAnimation: Boolean = true){
        val isOpen = binding.rvTagList.visibility == View.VISIBLE
        // No-op when the list is already in the requested state, which avoids an empty transition.
        if (isOpen == isShow){
            return
        }
        if (withAnimation) {
            val slide = Slide(Gravity.BOTTOM).apply {
                interpolator = FastOutSlowInInterpolator()
                duration = 500
            }
            TransitionManager.beginDelayedTransition(binding.rootContainer, slide)
        }
        binding.rvTagList.show(isShow)

    }

    private fun setupEmptyView(){
        // One-to-one chats never show the empty view. Channels hide the invite button. The purpose
        // line appears only when the purpose is non-empty.
        val conversation = chatList?.presenter?.getConversation()

        if (conversation?.type == "oneToOne"){
            binding.emptyView.gone()
            return
        }
        else if (conversation?.type == "channel"){
            binding.invite.gone()
        }
        setEmptyViewDate()
        if (conversation?.purpose?.count() ?: 0 > 0 ){
            setPurpose()
            binding.purpose.show()
        }

    }

    private fun setEmptyViewDate() {
        // Returns early when no conversation is loaded.
        val conversation = chatList?.presenter?.getConversation() ?: return
        val conversationViewContract = chatList?.presenter?.getConversation()!!
        var timeStamp = conversationViewContract.dateLong
        // Timestamps stored in seconds are converted to milliseconds
        if (timeStamp < 10_000_000_000L) {
            // E.g. 1_600_000_000 is read as seconds and becomes 1_600_000_000_000 ms. Values
            // already in milliseconds are above the threshold.
            timeStamp *= 1000
        }
        val date = Date(timeStamp)
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // Today and yesterday are shown as lowercase words; older dates as MM/dd/yyyy in the
        // default locale.
        val dateText = when {
            DateUtils.isToday(timeStamp) -> getString(R.string.today).lowercase(Locale.getDefault())
            yesterday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) -> getString(R.string.yesterday).lowercase(Locale.getDefault())
            else -> SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date)
        }
        getString(R.string.empty_chat_date,dateText).also { binding.textDate.text = it }

        // The name is shown with a "#" prefix.
        val name = if (conversation.type == "oneToOne") conversationViewContract.directName else conversationViewContract.name

        "#$name".also { binding.name.text = it }
    }

    private fun setPurpose() {
        context?.apply {
            // The label gets the book font; the purpose text after the label and its space gets
            // the light font.
            val labelSpan = CustomTypefaceSpan("",ResourcesCompat.getFont(this,R.font.gotham_rounded_book))
            val textSpan = CustomTypefaceSpan("",ResourcesCompat.getFont(this,R.font.gotham_rounded_light))
            val label = getString(R.string.empty_conversation_purpose_label)
            val text = "$label ${chatList?.presenter?.getConversation()!!.purpose}"
            val span = SpannableStringBuilder(text)
            span.setSpan(labelSpan,0,label.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // The text span starts one character after the label, skipping the joining space.
            span.setSpan(textSpan,label.count() + 1,text.count(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.purpose.text = span
        }
    }

    companion object {
        private const val INVITE_MEMBERS_REQUEST = 1001
        private const val SETTING_CHAT_REQUEST = 1000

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
         * Key-based factory. No session id is stored, so onCreate reads the default -1 and uses
         * key mode.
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

        /**
         * Session-based factory. No key is stored, so onViewCreated asks the presenter for the
         * session's conversation. A session id of -1 here would close the fragment.
         */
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

    /**
     * Labels for the conversation bottom sheet, resolved on first use.
     */
    private val settingsMenuItem by lazy { getString(R.string.settings) }
    private val inviteMenuItem by lazy { getString(R.string.invite) }
    private val leaveMenuItem by lazy { getString(R.string.leave) }
    private val deleteConversation by lazy { getString(R.string.delete_conversation) }

    // The layout's media buttons (the bound ones; the layout has no views under the older synthetic
    // ids). Lazy caches the instances, so the list points to stale buttons if the view is later
    // recreated.
    internal val mediaButtons: List<ImageButton> by mediaButtonsLazy

    /**
     * Supplies the background and main-thread executors used for gif paging.
     */
    private val executor by lazy { InjectAppExecutors(this, null, null)() }
    private val clipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val giphyApi by lazy { InjectGiphyRemoteDataSource(this, null, null)() }

    private val resProviderImpl by lazy { InjectResProviderImpl(this, null, null)() }
    /**
     * Declared as LinearLayoutManager but built as a grid whose span count comes from resources.
     */
    internal val galleryLayoutManager: LinearLayoutManager by lazy { GridLayoutManager(
            requireContext(), resProviderImpl.getGalleryDefaultSpansCount()) }
    private val stikersLayoutManager by lazy { GridLayoutManager(
            requireContext(), resProviderImpl.getStikersDefaultSpansCount()) }
    private val gifyLayoutManager by lazy { StaggeredGridLayoutManager(
            resProviderImpl.getGifyDefaultSpansCount(), StaggeredGridLayoutManager.VERTICAL) }

    private fun recordAudio() {
        // External storage must be mounted before recording can start.
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED != state) {
            val message = getString(R.string.external_storage_is_unavailable)
            L.e(message)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY == state) {
            val message = getString(R.string.external_storage_is_read_only)
            L.e(message)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } else {
            // Recording starts only if both permissions are granted. A denial or completion of the
            // request hides the progress; errors are only printed.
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
        showProgress(true)
        // request() combines both permissions into one Boolean, so presenter.sendLocation runs at
        // most once, and only when every permission is granted.
        rxPermissions?.request(
                permission.ACCESS_FINE_LOCATION,
                permission.ACCESS_COARSE_LOCATION)?.subscribe(Consumer<Boolean> { granted ->
            if (granted) {
                presenter.sendLocation(this)
            } else {
                showProgress(false)
            }
        }, Consumer<Throwable> { it.printStackTrace() })?.let { disposer.add(it) }
    }

    private fun takePhoto() {
        // Progress shows during the permission request. The camera opens only if both permissions
        // are granted; denial or completion hides the progress.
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
        directChatUser?.let { openProfileScreen(it.userId!!) }
    }

    private fun emailToDirectUser() {
        directChatUser?.email?.let { activity?.email(it) }
    }

    private fun callToDirectUser() {
        directChatUser?.phone?.let { openDialer(it) }
    }

    /**
     * Items depend on the conversation type. Groups get settings, invite and leave, plus delete
     * for their creator. Unknown or missing types give an empty list, and showBottomSheet then
     * shows nothing.
     */
    private fun getBottomMenuItems() = chatList?.presenter?.conversation?.type.let { chatListType ->
        mutableListOf<BottomSheetMenuItem>().also {
            when (chatListType) {
                "group" -> {
                    it.add(BottomSheetMenuItem(SETTINGS, settingsMenuItem))
                    it.add(BottomSheetMenuItem(INVITE, inviteMenuItem))
                    it.add(BottomSheetMenuItem(LEAVE, leaveMenuItem))
                    val userId = AuthUtils.getUserId()
                    val creatorId = chatList?.presenter?.conversation?.creatorId?.toLong()
                    if (creatorId != null && userId == creatorId) {
                        it.add(BottomSheetMenuItem(DELETE, deleteConversation, R.color.scarlet))
                    }
                }
                "channel" -> {
                    val userId = AuthUtils.getUserId()
                    // session stays null unless the current user created the channel. A creator of
                    // a channel with session 5 who is not an admin therefore gets no items.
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
                    // One-to-one chats always offer the profile. Call and email appear only for
                    // non-empty values, a stricter check than in showContactBottomSheet.
                    it.add(BottomSheetMenuItem(VIEW_PROFILE, getString(R.string.view_profile)))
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

    /**
     * A color of 0 means the dialog's default item color is kept.
     */
    data class BottomSheetMenuItem(val type: BottomSheetMenuItemType,
                                   val name: String, @ColorRes val color: Int = 0)
}
