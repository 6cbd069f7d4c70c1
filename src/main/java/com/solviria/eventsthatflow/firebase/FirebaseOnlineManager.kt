/*
 * Marks the signed-in user online or offline under users-network-status/<userId> and keeps the
 * mark true while the app holds it. setOnline writes status and last-online, registers this object
 * as a listener on that node and arms a server-side write of false on disconnect. If the node
 * later reads as offline, the listener runs setOnline again. setOffline writes false and drops the
 * listener. Both paths share the cached reference and isOnline flag, which reset whenever the user
 * id changes.
 */
package com.solviria.eventsthatflow.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.ui.component.conversation.model.NetworkStatus
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import java.util.Date

object FirebaseOnlineManager: ValueEventListener {

    /**
     * Local guard only; it reflects what this object last wrote, not what the server holds.
     */
    private var isOnline: Boolean = false
    private var reference: DatabaseReference? = null

    fun setOnline() {
        val userId = AuthUtils.getUserId()

        // -1 marks no signed-in user, and nothing is written then.
        if (userId == -1L) {
            L.e("User is not authorized.")
            return
        }

        // The reference is rebuilt whenever the signed-in user id differs from its node.
        if (reference?.key != userId.toString()) {
            createReference(userId)
        }

        if (isOnline) {
            L.d("User already online.")
            return
        }

        reference?.child("status")?.setValue(true)
        // Stored in whole seconds: a millisecond time of 1700000000123 becomes 1700000000.
        reference?.child("last-online")?.setValue(Date().time / 1000)
        isOnline = true
        reference?.addValueEventListener(this)

        // The database server applies this write when the client connection drops, so status turns
        // false without the app running.
        reference?.child("status")?.onDisconnect()?.setValue(false)
    }

    fun setOffline() {
        val userId = AuthUtils.getUserId()

        if (userId == -1L) {
            L.e("User is not authorized.")
            return
        }

        if (reference?.key != userId.toString()) {
            createReference(userId)
        }

        reference?.child("status")?.setValue(false)
        reference?.child("last-online")?.setValue(Date().time / 1000)
        isOnline = false
        reference?.removeEventListener(this)
    }

    // -- Value Event Listener --------------------------------------------------------------------

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        try {
            if (dataSnapshot.exists()) {
                val status = dataSnapshot.getValue(NetworkStatus::class.java)
                if (status != null) {
                    // When status reads false while this listener is still attached, the flag is
                    // cleared first so setOnline does not return early and writes true again.
                    if (!status.isOnline) {
                        reference?.removeEventListener(this)
                        isOnline = false
                        setOnline()
                    }
                }
            }
        } catch (e: Exception) {
            L.e(e)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        L.e(databaseError.toException())
    }

    // -- Utils -----------------------------------------------------------------------------------

    private fun createReference(userId: Long) {
        // The previous user's listener and online flag do not carry over to the new node.
        reference?.removeEventListener(this)
        isOnline = false
        reference = FirebaseHelper.database.reference.child(FirebaseConstants.NODE_USERS_NETWORK_STATUS)
            .child(userId.toString())
    }
}
