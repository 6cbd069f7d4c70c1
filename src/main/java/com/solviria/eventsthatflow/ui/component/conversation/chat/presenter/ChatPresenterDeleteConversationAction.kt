/*
 * Wraps deletion of the consumer's conversation, through its presenter, as a no-argument function.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

class ChatPresenterDeleteConversationAction(private val outer: DeleteConversationErrorConsumer) : () -> Unit {
    override operator fun invoke() = outer.presenter.deleteConversation(outer.conversation)
}
