/*
 * Invoked with an Event, it logs the event, asks FirebaseHelper.DataBase to create a session
 * conversation from the event's id and name, and leaves the outcome to a listener that reaches the
 * presenter through this object.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

class ChatPresenterCreateNewSessionConversation(val presenter: ChatPresenter) : (Event) -> Unit {

    override fun invoke(event: Event) {
        L.d("[Chat]", "Creating new conversation for event [" + event.eventId + " - " + event.name + "]")
        // The !! operators throw before any database call if the event's id or name is null.
        FirebaseHelper.DataBase.createNewSessionConversation(event.id!!.toLong(), event.name!!)
                .addOnCompleteListener(ChatPresenterCreateNewSessionConversationListener(this))
    }
}
