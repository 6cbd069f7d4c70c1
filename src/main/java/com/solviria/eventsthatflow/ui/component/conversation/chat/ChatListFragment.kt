/*
 * Shows one conversation's messages in a vertical RecyclerView driven by ChatAdapter, and passes
 * conversation state from ChatListPresenter on to the parent fragment. onAttach reads the
 * arguments and looks up the parent's interfaces, onCreateView binds and styles the list, and
 * onViewCreated builds the adapter, starts it after a short delay, subscribes the presenter and
 * attaches a Firebase typing listener; onDestroy detaches them. Presenter results arrive through
 * the ChatListView methods and are fed into the adapter or forwarded to ListChangeListener.
 * Adapter data changes are also reported to the parent through onChange.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.components.recycleView.decorator.HeaderItemDecoration
import com.solviria.eventsthatflow.databinding.FragmentChatListBinding
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.MessageDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.presenter.ChatListPresenter
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatListView
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setColorFilter
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatListFragment : BaseFragment(R.layout.fragment_chat_list),
		ChatListView,
		MessageDelegate {

	private lateinit var binding: FragmentChatListBinding
	private lateinit var conversationId: String
	private var isPreviewMode = false
	private var navigator: ChatDetailNavigator? = null
	private var adapter: ChatAdapter? = null
	private var chatDelegate: ChatDelegate? = null

	private var typingReference: DatabaseReference? = null

	private var changeListener: ListChangeListener? = null
	val presenter by lazy {
		ChatListPresenter(this)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Set only by newInstance; if the argument is missing, the !! throws while attaching.
		conversationId = requireArguments().getString(EXTRA_CONVERSATION_KEY)!!
		isPreviewMode = arguments?.getBoolean(EXTRA_PREVIEW_MODE, false) ?: false
		// Each safe cast yields null when the parent does not implement that interface, and later
		// calls through it are then skipped silently.
		navigator = parentFragment as? ChatDetailNavigator
		chatDelegate = parentFragment as? ChatDelegate
		changeListener = parentFragment as? ListChangeListener
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return super.onCreateView(inflater, container, savedInstanceState)!!.apply {
			// Throws if the inflated view has no data binding layout.
			binding = DataBindingUtil.bind(this)!!

			binding.chat.apply {
				// With clipping off, the 20 dp bottom padding leaves space under the last message
				// while items still scroll through that padded area.
				clipToPadding = false
				setPadding(0, 0, 0, getDip(20))
				overScrollMode = View.OVER_SCROLL_NEVER
				setBackgroundColor(Color.TRANSPARENT)
				scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
				isVerticalScrollBarEnabled = true
				(itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
			}

			binding.loadingProgress.setColorFilter(DefaultAppearance.Color.messagingMainColor)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Stops an adapter left from an earlier view before setupRecycle replaces it; on the first
		// creation the adapter is null and this does nothing.
		adapter?.stopListening()
		setupRecycle()

		// The lambda reads the adapter field when the 200 ms delay ends, so it starts whichever
		// adapter is current at that moment.
		launch {
			// Start listening after a short delay
			delay(200)
			adapter?.startListening()
		}

		// Stays visible until onMessagesLoaded or onMessagesLoadError hides it.
		binding.loadingProgress.show()

		// Children of this node are keyed by user id; typingChildEventListener turns them into the
		// adapter's typing indicator.
		typingReference = FirebaseHelper.DataBase.getTyping(conversationId)
		typingReference?.addChildEventListener(typingChildEventListener)

		presenter.subscribeConversation(conversationId)
	}

	override fun onPause() {
		super.onPause()
		adapter?.audioPause()
	}

	override fun onDestroy() {
		super.onDestroy()
		changeListener = null
		presenter.onDestroy()
		adapter?.stopListening()
		typingReference?.removeEventListener(typingChildEventListener)
	}

	override fun setChatMembers(users: List<SeminarUser>) {
		adapter?.setMembers(users)
	}

	override fun setTitleClickListener(user: SeminarUser) {
		changeListener?.setInterlocutor(user)
	}

	override fun setConversation(conversation: Conversation) {
		changeListener?.setConversation(conversation)
	}

	override fun conversationDoesNotFount() {

	}

	override fun changeConversation(conversation: Conversation) {
		changeListener?.onConversationChanged(conversation)
	}

	override fun onConversationNotExist() {
		changeListener?.onConversationNotExist()
	}

	override fun onConversationExist() {
		changeListener?.onConversationExist()
	}

	override fun addChatUsers(users: List<SeminarUser>) {
		adapter?.addMembers(users)
	}

	override fun onLinkPreviewLoad(url: String, preview: LinkPreview) {
		adapter?.addLinkPreview(url, preview)
	}

	override fun loadLinkPreview(url: String) {
		presenter.loadLinkPreview(url)
	}

	override fun loadUser(userId: Long) {
		presenter.loadChaUser(userId)
	}

	/**
	 * Only hides the spinner; the adapter shows the messages itself.
	 */
	override fun onMessagesLoaded() {
		binding.loadingProgress.gone()
	}

	override fun onMessagesLoadError(exception: DatabaseException) {
		binding.loadingProgress.gone()
	}

	/**
	 * Counts every adapter item and is 0 until setupRecycle has created the adapter.
	 */
	val messagesCount
			get() = adapter?.itemCount ?: 0

	/**
	 * Lets the parent stop the presenter's subscriptions early; onDestroy calls
	 * presenter.onDestroy again later.
	 */
	fun releaseListeners() {
		presenter.onDestroy()
	}

	private fun setupRecycle() {
		// With no context the list is not set up and the adapter stays null, so the adapter calls
		// elsewhere do nothing.
		context?.let {
			val layoutManager = LinearLayoutManager(it).apply {
				orientation = LinearLayoutManager.VERTICAL
			}

			binding.chat.let { chat ->
				chat.layoutManager = layoutManager

				chat.adapter = ChatAdapter(
					conversationId,
					navigator,
					chatDelegate,
					this,
					it,
					binding.chat,
					isPreviewMode
				).also { adapter ->
					this.adapter = adapter
				}

				// The also block above has already stored the adapter, so this !! does not throw
				// here.
				chat.addItemDecoration(
					HeaderItemDecoration(
						adapter!!
					)
				)

				adapter?.apply {
					registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
						override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
							super.onItemRangeInserted(positionStart, itemCount)
							val msgCount = this@ChatListFragment.adapter?.itemCount ?: 0
							val lastVisiblePosition =
									layoutManager.findLastCompletelyVisibleItemPosition()

							// If the recycler view is initially being loaded or the
							// user is at the bottom of the list, scroll to the bottom
							// of the list to show the newly added message.
							val loading = lastVisiblePosition == -1
							// Example: 10 items and one message appended at 10 gives msgCount 11,
							// so 10 >= 10 counts as at bottom; a 3-item insert at 10 gives
							// msgCount 13, and 10 >= 12 is false.
							val atBottom = positionStart >= msgCount - 1
							// Scrolls only if item 9 was the last fully visible row; a user
							// reading item 5 keeps their place.
							val isScrolled = lastVisiblePosition == positionStart - 1

							if (loading || atBottom && isScrolled) {
								chat.scrollToPosition(positionStart)
							}

						}
					})
				}
				// Registered after the scroll observer, and it reports every kind of change to the
				// parent.
				adapter?.registerAdapterDataObserver(chatObserver)
			}
		}
	}

	/**
	 * Property initializers run in the constructor, so this exists before setupRecycle registers
	 * it even though it is declared later.
	 */
	private val chatObserver = object : RecyclerView.AdapterDataObserver() {
		override fun onChanged() {
			check()
		}

		override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
			check()
		}

		override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
			check()
		}

		override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
			check()
		}

		override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
			check()
		}

		override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
			check()
		}

		private fun check() {
			changeListener?.onChange()
		}
	}

	private val typingChildEventListener = object : ChildEventListener {
		override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
			setTyping(dataSnapshot)

		}

		override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
			setTyping(dataSnapshot)

		}

		override fun onChildRemoved(dataSnapshot: DataSnapshot) {
			// Any removed child clears the indicator, even the current user's own entry.
			adapter?.setTyping(false)

		}

		// Moves carry no typing change.
		override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) = Unit

		override fun onCancelled(databaseError: DatabaseError) {
			L.e(databaseError.message)
		}

		private fun setTyping(dataSnapshot: DataSnapshot) {
			// Null values are skipped; a key that is not numeric throws NumberFormatException, and
			// a non-Boolean value throws ClassCastException.
			val typingValue = dataSnapshot.value
			if (typingValue != null) {
				val isLoggedInUser =
						dataSnapshot.key != null && java.lang.Long.parseLong(dataSnapshot.key!!) == AuthUtils.userId
				// The current user's own entry is ignored, so only other members' typing shows.
				if (!isLoggedInUser) {
					adapter?.setTyping(typingValue as Boolean)
				}
			}
		}
	}

	/**
	 * Implemented by the parent fragment to react to list contents and presenter results for the
	 * conversation.
	 */
	interface ListChangeListener {
		fun onChange()
		fun setConversation(conversation: Conversation)
		fun onConversationChanged(conversation: Conversation)
		fun onConversationNotExist()
		fun onConversationExist()
		fun setInterlocutor(user: SeminarUser)
	}

	companion object {
		private const val EXTRA_CONVERSATION_KEY = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatListFragment#conversation_key"
		private const val EXTRA_PREVIEW_MODE = "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatListFragment#preview_mode"

		/**
		 * Stores the id and preview flag as arguments, which onAttach reads back.
		 */
		fun newInstance(conversationId: String, isPreviewMode: Boolean = false) = ChatListFragment().apply {
			arguments = Bundle().apply {
				putString(EXTRA_CONVERSATION_KEY, conversationId)
				putBoolean(EXTRA_PREVIEW_MODE, isPreviewMode)
			}
		}
	}
}
