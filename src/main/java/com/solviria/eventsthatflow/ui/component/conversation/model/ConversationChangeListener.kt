/*
 * Callbacks for changes to a conversation: new, changed or removed messages, conversation updates
 * and read counts.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

interface ConversationChangeListener {

    fun onAddNewMessage(conversation: Conversation)

    fun onChangeConversation(conversation: Conversation)

    fun onReadMessageCountChange(conversation: Conversation)

    fun onChangeMessage(conversation: Conversation)

    fun onRemoveMessage(conversation: Conversation)
}
