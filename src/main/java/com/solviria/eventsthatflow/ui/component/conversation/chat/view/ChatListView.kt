/*
 * Declares the callbacks, all returning nothing, through which a caller pushes chat members,
 * conversation lookup outcomes, link previews and conversation changes into a chat list screen.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation

interface ChatListView : BaseView {
    fun setChatMembers(chatMembers: List<SeminarUser>)

    fun addChatUsers(chatUser: List<SeminarUser>)

    fun onConversationExist()

    fun conversationDoesNotFount()

    fun onConversationNotExist()

    /**
     * The url is passed with its preview so each result can be matched to its link.
     */
    fun onLinkPreviewLoad(url: String, previewLink: LinkPreview)

    fun setTitleClickListener(user: SeminarUser)

    fun changeConversation(conversation: Conversation)

    fun setConversation(conversation: Conversation)

}
