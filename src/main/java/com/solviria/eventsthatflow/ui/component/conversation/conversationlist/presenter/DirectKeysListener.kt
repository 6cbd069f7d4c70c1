/*
 * Bridges a one-shot Firebase value read into an RxJava emitter: the first data change emits the
 * snapshot and then completes, and a cancelled read becomes an error.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.utils.L

import io.reactivex.ObservableEmitter

class DirectKeysListener internal constructor(private val emitter: ObservableEmitter<DataSnapshot>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        try {
            // Completing right after the first snapshot ends the stream, so the emitter drops any
            // later data changes.
            emitter.onNext(dataSnapshot)
            emitter.onComplete()
        } catch (e: Exception) {
            L.e(e)
            emitter.onError(e)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        emitter.onError(databaseError.toException())
    }
}
