package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.view.View
import android.widget.ImageView
import com.google.firebase.database.DatabaseException
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentChatBinding
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment.Item
import com.solviria.eventsthatflow.ui.common.FirebaseVideoViewActivity
import com.solviria.eventsthatflow.ui.common.ImageViewActivity
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.common.people.ViewPeopleFragment
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionCommunicationInterface
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.DetailConfig
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.GalleryAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.StickersAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

class ChatFragment :
  MainNavigationFragment(), ChatView, ChatDetailNavigator,
  StickersAdapter.StickerSelector, GalleryAdapter.GalleryCallback, GifyAdapter.Callback,
  ChatDelegate, ChatListFragment.ListChangeListener {

  lateinit var binding: FragmentChatBinding

  private var chatList: ChatListFragment? = null

  //Edit Message
  private var editMessage: Message? = null

  /**
   * Compresses source into output in a full-screen dialog, and only uploads the compressed file
   * once its path comes back.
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
   * Picking a GIF counts as content to send, so the send button follows the selection state.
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
   * Only the coordinates are passed on as strings; the venue name is left empty and sharedElement
   * is not used.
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


  override fun openMaterial(id: Long) {
    // Navigation runs only when the presenter finds the material; modalityEntityId must be
    // non-null there or this throws.
    presenter.checkIfExistMaterial(id) {
      navigator?.openModality(
        modality = it.modality?.openModality ?: "",
        modalityId = it.modalityEntityId!!,
        modalityName = it.name ?: ""
      )
    }
  }

  override fun openSession(id: Long) {
    presenter.checkIfExistSession(id) {
      // The callback may arrive after the fragment has left its activity, so navigation is skipped
      // when there is none.
      if (activity != null) {
        when (it.type) {
          EventType.EVENT -> {
            // Sessions of type EVENT need an eventId and reservations need a
            // roomReservationUserID; a missing id throws.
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
        }
      }
    }
  }

  override fun openProfile(userId: Long) {
    presenter.checkIfExistUser(userId) {
      // Opens the profile only while still attached to an activity, since the lookup completes
      // later.
      activity?.takeIf { !isDetached }?.let { openProfileScreen(userId) }
    }
  }

  override fun openLikesList(userIds: List<Long>) {
    // An empty like list opens nothing.
    if (userIds.isEmpty()) return
    openScreen(ViewPeopleFragment.newInstance("Likes", false, userIds))
  }

  override fun executeDeepLink(deepLink: String) {
    navigator?.executeDeepLink(deepLink)
  }

  override fun showPresentationNotAllowAlert() {
    alert(messageResId = R.string.will_be_available_soon, titleResId = R.string.sorry)
  }

  override fun onClickItem(item: MediaItem) {
    // Progress is shown before the type check; for any type other than IMAGE or VIDEO it is hidden
    // again because nothing is sent.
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

  override fun showMessageMenu(message: Message, menuItems: List<MessageMenuItem>) {
    if (menuItems.isEmpty()) {
      return
    }

    // Menu order follows the enum declaration (EDIT, COPY, SAVE, DELETE), not the order the caller
    // passed.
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

  override fun openViewMembers() {
    chatList?.presenter?.conversation?.run {
      val title = getString(R.string.channel_members)
      // A non-empty companyId is what makes this a group chat.
      val isGroupChat = !companyId.isNullOrEmpty()
      // Participant ids are map keys stored as strings; keys that do not parse as Long are dropped
      // rather than failing.
      val participantUsersId = participantUsersId?.keys?.mapNotNull { it.toLongOrNull() }.orEmpty()
      openScreen(ViewPeopleFragment.newInstance(title, isGroupChat, participantUsersId))
    }
  }

  override fun openUserProfile(userId: Long) {
    openProfileScreen(userId)
  }

  override fun onMessagesLoaded() {
    updateEmptyView()
  }

  override fun onMessagesLoadError(exception: DatabaseException) {
    updateEmptyView()
  }

  /**
   * Reads the open-as-section flag from the arguments; false when there are no arguments or the
   * flag is absent.
   */
  fun isSection() = arguments?.getBoolean(
    "com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment#open_as_section"
  ) ?: false

  //Chat actions
  private fun setupChat(key: String) {
    addIfNotExistIn(key)

    //Get all messages
    chatList = ChatListFragment.newInstance(key)
    // If the fragment is restored from a previous state, it will already be in the container;
    // use the restored fragment instead of the newly created
    val f = childFragmentManager.findFragmentById(binding.chatListContainer.id)
    // A restored ChatListFragment already sits in the container after recreation; reuse it so a
    // second list is not stacked on top of it.
    if (f != null && f is ChatListFragment) {
      chatList = f
    } else {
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
      presenter.markAsReadMessages(this)
    }
  }

  private fun addIfNotExistIn(conversationKey: String?) {
    // A null key means there is no conversation to check, so nothing is queried.
    val conversationKey = conversationKey ?: return
    // Single read of the conversation node; the listener handles the case where it does not yet
    // exist.
    FirebaseHelper.DataBase.getConversation(conversationKey)
      .addListenerForSingleValueEvent(
        ChatFragmentAddIfNotExistListener()
      )
  }

  private fun showMessageMenuDialog(
    message: Message,
    menuItems: List<Pair<MessageMenuItem, Item>>
  ) {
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
}
