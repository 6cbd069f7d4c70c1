/*
 * Gives empty bodies for all five ChildEventListener callbacks, so a subclass overrides only the
 * events it needs and every other event, including cancellation, is silently ignored.
 */
package com.solviria.eventsthatflow.data.firebase.ars

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

abstract class AbstractChildEventListener : ChildEventListener {
    override fun onCancelled(error: DatabaseError) {

    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onChildRemoved(snapshot: DataSnapshot) {

    }
}
