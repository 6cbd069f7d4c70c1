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

private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#extra_title"
private const val EXTRA_SESSION_ID = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#session_id"
private const val EXTRA_SEMINAR_ID = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#seminar_id"
private const val EXTRA_KEY = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#key"
private const val EXTRA_NAME = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#name"
private const val EXTRA_OPEN_AS_SECTION = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#open_as_section"

private const val REQUEST_CODE_INVITE_MEMBERS = 1001
private const val REQUEST_CODE_DELETE = 1000

const val LOG_TAG = "[Chat]"

/**
 * Upper bound on chat name length, in characters.
 */
const val CHAT_NAME_LIMIT = 32

class ChatFragment : MainNavigationFragment(R.layout.fragment_chat), ChatView,
        ChatDetailNavigator, StickersAdapter.StickerSelector, GalleryAdapter.GalleryCallback,
        GifyAdapter.Callback, ChatDelegate, ChatListFragment.ListChangeListener {

    /**
     * Kept as a Lazy so it can be checked with isInitialized() without creating the presenter.
     */
    private val presenterLazy = lazy { ChatPresenter(this as ChatView) }

    private val presenter by presenterLazy

    private lateinit var rxPermissions: RxPermissions
    private lateinit var binding: FragmentChatBinding
    private var chatList: ChatListFragment? = null

    private var sessionId: Long = -1
    private var seminarId: Long = -1
    private var key: String? = null

    private var editMessage: Message? = null
    private var galleryAdapter: GalleryAdapter? = null
    private var isTyping = false
    private var typingTimer: Timer? = null

    private var locationCallback: LocationCallback? = null
    private var sendLocationCallback: LocationCallback? = null
    private var mapFragment: SupportMapFragment? = null

    private val settingsMenuItemLazy = lazy { getString(R.string.action_settings) }
    private val inviteMenuItemLazy = lazy { getString(R.string.invite_members) }
    private val leaveMenuItemLazy = lazy { getString(R.string.leave_channel) }
    private val deleteConversationLazy = lazy { getString(R.string.delete) }

    private val mediaButtonsLazy = lazy {
        listOf(binding.btnGetPhoto, binding.btnGetLocation, binding.btnGetGif,
                binding.btnGetAudio, binding.btnGetSticker)
    }

    private var stickersAdapter: StickersAdapter? = null

    private var isLoadingGifs = false
    private var gifyAdapter = GifyAdapter()

    private var titleClickListener: View.OnClickListener? = null

    private var isLeave: Boolean = false

    private var directChatUser: SeminarUser? = null

    private val galleryLayoutManagerLazy = lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private val stikersLayoutManagerLazy = lazy {
        // Two rows scrolling sideways.
        GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
    }

    private val gifyLayoutManagerLazy = lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Balanced accuracy with updates about every 10 s, but accepts them as often as every 2 s when
     * other clients request location.
     */
    private val locationRequest = LocationRequest().apply {
        setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        setInterval(10000L)
        setFastestInterval(2000L)
    }

    /**
     * The search callback needs chatList's conversation to be loaded when a mention is typed,
     * otherwise it throws.
     */
    internal val mentionProvider = MentionProcessor(
            { searchMentionsRequest: String -> presenter.loadMentions(searchMentionsRequest, chatList?.presenter?.conversation!!) },
            { changeVisibilitySuggestionList(true) },
            { changeVisibilitySuggestionList(false) },
            MentionEmptySpanCreator())

    private val message: String
        get() {
            val sequence = binding.messageInput.text.toString()
            var startIndex = 0
            var endIndex = sequence.length - 1
            var startFound = false

            // Scans inward from both ends, treating any char at or below the space character
            // (controls included) as blank; e.g. "  hi \n" gives start 2, end 3, result "hi".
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

            // All-blank or empty input leaves startIndex one past endIndex, so this yields an
            // empty string rather than throwing.
            return sequence.subSequence(startIndex, endIndex + 1).toString()
        }

    private fun changeVisibilitySuggestionList(visible: Boolean) {
        // Each visibility change animates the list sliding in or out from the bottom over 500 ms.
        val slide = Slide(Gravity.BOTTOM)
        slide.setInterpolator(FastOutSlowInInterpolator())
        slide.setDuration(500L)
        TransitionManager.beginDelayedTransition(binding.rootContainer, slide)
        binding.rvTagList.show(visible)
    }

    override fun setTagData(mentionData: MentionSuggestionsData) {
        mentionProvider.setMentionsData(mentionData)
    }

    /**
     * Prefers the key when present; otherwise the session id is used, giving e.g.
     * "fragment_chat#42".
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
                // A missing result array is treated as empty, so no users are invited or removed.
                val selectedItems: LongArray = data?.getLongArrayExtra("com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity#SELECTED") ?: LongArray(0)
                val unSelectedItems: LongArray = data?.getLongArrayExtra("com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity#UNSELECTED") ?: LongArray(0)
                // Removals run before invites; both need the list fragment to have loaded its
                // conversation, or this throws.
                presenter.removeUsers(unSelectedItems, chatList?.presenter?.conversation!!)
                presenter.inviteUsers(selectedItems, chatList?.presenter?.conversation!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            // A session id of -1 means the chat is opened by key; without a key there is nothing
            // to open, so the fragment closes itself.
            arguments != null && arguments?.getLong(EXTRA_SESSION_ID, -1) == -1L -> {
                if (arguments?.getString(EXTRA_KEY) != null){
                    key = arguments?.getString(EXTRA_KEY) ?: ""
                } else {
                    closeFragment()
                }
            }
            else -> {
                // Note seminarId has no explicit default here, so a missing extra reads as 0, not
                // -1.
                sessionId = arguments?.getLong(EXTRA_SESSION_ID, -1) ?: -1
                seminarId = arguments?.getLong(EXTRA_SEMINAR_ID) ?: -1
            }
        }

        // Only set when attached to an activity; using it otherwise throws because it is lateinit.
        activity?.let {
            rxPermissions = RxPermissions(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The base class inflates the layout given to its constructor; binding wraps that view
        // instead of inflating a second copy.
        binding = FragmentChatBinding.bind(super.onCreateView(inflater, container, savedInstanceState)!!)
        return binding.root
    }

    private fun fixInsets() {
        // Keeps the content above the system bars at the bottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContent,
                OnApplyWindowInsetsListener { view, insets ->
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
                    // Insets are passed on unconsumed so child views can still react to them.
                    insets
                })
    }
}
