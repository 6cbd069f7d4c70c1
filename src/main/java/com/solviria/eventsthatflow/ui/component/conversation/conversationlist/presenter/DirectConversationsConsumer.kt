/*
 * Subscriber end for lists of direct conversations; accept takes no action on the list, so any
 * effect of the stream happens upstream.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation

import io.reactivex.functions.Consumer

internal object DirectConversationsConsumer : Consumer<List<Conversation>> {

    override fun accept(it: List<Conversation>) {
    }
}
