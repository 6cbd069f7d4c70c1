package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentChatBinding
import com.solviria.eventsthatflow.domain.GiphyGif
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment.Item
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.GalleryAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.StickersAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.component.conversation.model.Attributes
import com.solviria.eventsthatflow.ui.component.conversation.model.GifSize
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.conversation.model.Tag
import com.solviria.eventsthatflow.ui.component.mention.MentionProcessor
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.email
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.makeCall
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper.DataBase

class ChatFragment : MainNavigationFragment(),
    ChatView,
    ChatDetailNavigator,
    StickersAdapter.StickerSelector,
    GalleryAdapter.GalleryCallback,
    GifyAdapter.Callback,
    ChatDelegate,
    ChatListFragment.ListChangeListener {

    private var chatList: ChatListFragment? = null

    internal val mentionProvider: MentionProcessor = MentionProcessor()

    internal lateinit var binding: FragmentChatBinding

    private lateinit var gifyAdapter: GifyAdapter

    private var editMessage: Message? = null
    private var directChatUser: SeminarUser? = null

    internal var key: String? = null

    enum class DirectMenuItem {
        VIEW_PROFILE, EMAIL, PHONE
    }

    enum class BottomSheetMenuItemType {
        SETTINGS, INVITE, LEAVE, DELETE, VIEW_PROFILE, CALL, EMAIL
    }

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
        // Only Error is caught, not Exception. A missing fragmentManager silently shows nothing.
        try {
            fragmentManager?.let {
                dialogFragment.show(it, "menu")
            }
        } catch (e: Error) {
            L.e(e)
        }
    }

    /**
     * A color of 0 means none was set, so the item's default color is kept.
     */
    private fun BottomSheetMenuItem.updateMenuItem(menuItem: Item): Item {
        if(this.color != 0) {
            menuItem.itemColor = this.color
        }
        if(this.type == BottomSheetMenuItemType.DELETE) {
            val type = chatList?.presenter?.conversation?.type
            // Only channels and groups get a specific delete label. Any other conversation type
            // keeps the item's own name.
            menuItem.itemName = when (type) {
                "channel" -> getString(R.string.remove_channel)
                "group" -> getString(R.string.remove_group)
                else -> menuItem.itemName
            }
        }
        return menuItem
    }

    override fun onBackPressed() {
        // Back first closes the media container, then the tag list, and only then closes the chat.
        when {
            binding.constraintLayoutChatMediaContainer.isVisible() -> hideMediaContainer()
            binding.rvTagList.isVisible() -> showTagContent(false)
            else -> closeChat()
        }
    }

    private fun closeEditMode() {
        binding.messageInput.text?.clear()
        binding.editGroup.gone()
        editMessage = null
        toggleSendEnable()
    }

    /**
     * key and message.id must be non-null, or this throws before any request is made. Progress is
     * hidden on both success and failure.
     */
    private fun deleteMessage(message: Message) {
        showProgress(true)
        DataBase.markAsDeleteMessage(key!!, message.id!!).addOnCompleteListener {
            if (!it.isSuccessful) {
                L.e(it.exception)
                showTryAgainDialog()
            }
            showProgress(false)
        }
    }

    private fun editMessage(message: Message) {
        // The GIF selection is dropped so that sending applies the edit rather than posting a GIF.
        gifyAdapter.unselectItem()
        hideMediaContainer()
        binding.messageInput.text?.clear()
        binding.tvEditMessage.text = message.text
        // Setting the text moves the cursor to the start, so the selection is moved to the end
        // afterward.
        binding.messageInput.setText(message.text)
        binding.messageInput.setSelectionToEnd()
        binding.editGroup.show()
        editMessage = message
        toggleSendEnable()
    }

    private fun sendMessage() {
        when {
            editMessage != null -> applyEditedMessage()
            else -> {
                // A selected GIF takes priority over typed text. The text stays in the input and
                // is not sent alongside the GIF.
                val gif = gifyAdapter.selectGif
                when {
                    gif != null -> {
                        sendGifMessage(gif)
                        gifyAdapter.unselectItem()
                        hideMediaContainer()
                    }
                    // Empty text with no GIF selected sends nothing.
                    message.isEmpty() -> Unit
                    else -> sendTextMessage()
                }
            }
        }
    }

    private fun applyEditedMessage() {
        showProgress(true)
        // When the message had no tags, tags become an empty map, so mentions typed during the
        // edit are not saved. Otherwise existing tags are kept first, re-keyed as "tag_0", "tag_1"
        // and so on, with fixTags applied against the new text.
        editMessage?.tags = editMessage?.tags?.takeIf { it.isNotEmpty() }?.values?.let {
            val listOfTags = it.toMutableList()
            fixTags(message, listOfTags)
            val tagsMap = mutableMapOf<String, Tag>()
            listOfTags.forEachIndexed { index, tag -> tagsMap["tag_$index"] = tag }
            val newTags = mentionProvider.mentions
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
        editMessage?.text = message
        // The whole edited Message object is written back under its id. The input is cleared right
        // after, before this write completes, so progress is hidden by the listeners rather than
        // by closeEditMode.
        DataBase.getMessage(key!!, editMessage!!.id!!).setValue(editMessage).addOnSuccessListener {
            showProgress(false)
        }.addOnFailureListener {
            showProgress(false)
            L.e(it)
        }
        // This runs synchronously, so the input and edit state are reset even if the write later
        // fails.
        closeEditMode()
    }

    private fun toggleSendEnable() {
        val message = message
        when {
            (editMessage == null || editMessage?.text != message) && message.isNotEmpty() -> {
                enableSendButton()
            }
            else -> disableSendButton()
        }
    }

    /**
     * titles and actions are appended in parallel, so a click index picks the matching action.
     * View profile is always first, and email and call appear only when non-null.
     */
    private fun showContactBottomSheet() {
        val titles = mutableListOf<Item>()
        val actions = mutableListOf<DirectMenuItem>()
        titles.add(Item(getString(R.string.view_profile)))
        actions.add(DirectMenuItem.VIEW_PROFILE)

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
            // userId must be set, or this throws.
            openProfileScreen(it.userId!!)
        }
    }

    private fun sendGifMessage(gif: GiphyGif) {
        stopTyping()
        val attributes = Attributes()
        attributes.gifKey = gif.id
        attributes.gifUrl = gif.images?.fixedHeight?.url
        attributes.gifThumbnailUrl = gif.images?.fixedHeightSmall?.url
        // If either dimension is missing, an empty GifSize is stored instead of leaving it null.
        let2(gif.images?.fixedHeight?.width, gif.images?.fixedHeight?.height) { width, height ->
            attributes.gifSize = GifSize().apply {
                this.width = width
                this.height = height
            }
        } ?: run { attributes.gifSize = GifSize() }
        // "[gif]" is passed with the message alongside the GIF; key must be non-null.
        sendMessage(Message.createGifMessage(attributes, key!!), "[gif]")
    }

    override fun sendGifMessage(attributes: Attributes) {
        sendMessage(Message.createGifMessage(attributes, key!!), "[gif]")
    }
}
