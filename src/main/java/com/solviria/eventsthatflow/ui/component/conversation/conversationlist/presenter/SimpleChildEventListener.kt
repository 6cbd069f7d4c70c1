/*
 * Gives every ChildEventListener callback an empty body, so subclasses override only the events
 * they handle. Any event left unoverridden, including onCancelled errors, is silently ignored.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

open class SimpleChildEventListener : ChildEventListener {
    /**
     * Subclasses that call super here, as ConversationChildListener does, get no side effect.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
