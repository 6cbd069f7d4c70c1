/*
 * Predicate that accepts a conversation only when its type is exactly the string "group". Any
 * other value is rejected.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation

object GroupConversationFilter : (Conversation) -> Boolean {
    override fun invoke(conversation: Conversation): Boolean {
        return conversation.type == "group"
    }
}
