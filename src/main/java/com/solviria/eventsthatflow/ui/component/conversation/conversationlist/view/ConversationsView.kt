/*
 * Screen contract for the conversation list: adding one conversation, removing one by object or by
 * id, replacing the whole list, and showing progress and the unread count.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation

interface ConversationsView : BaseView {
    fun addConversation(conversation: Conversation)

    fun setConversations(conversations: MutableList<Conversation>)

    fun removeConversation(conversation: Conversation)
    fun removeConversation(conversationId: String)

    fun showProgress(isShow: Boolean)
    fun setUnreadCount(count: Int)
}
