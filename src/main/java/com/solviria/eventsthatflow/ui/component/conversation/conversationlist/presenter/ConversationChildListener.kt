/*
 * Passes Firebase child events for conversations to the presenter. Added snapshots go to
 * addConversation with a filter callback, and removed snapshots go to removeConversation.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.DataSnapshot

class ConversationChildListener(private val presenter: ConversationsPresenter) :
    SimpleChildEventListener() {

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        super.onChildAdded(snapshot, previousChildName)
        presenter.addConversation(snapshot) { conversation ->
            val filter = presenter.filterConversation(conversation)
            // When the presenter's filter rejects a conversation, expiry subscription is set up
            // for it, and the filter result is still returned to addConversation.
            if (!filter) {
                presenter.subscribeExpiredConversations(conversation)
            }
            return@addConversation filter
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        super.onChildRemoved(snapshot)
        presenter.removeConversation(snapshot)
    }
}
