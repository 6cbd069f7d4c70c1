/*
 * Reacts to a Firebase value snapshot by recording its child count for the current user and as the
 * conversation's total message count. Public and private conversations go through separate read
 * helpers. A cancelled listen passes the error message to L.e.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

class MarkAsReadListener(private val conversation: Conversation) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {

        // For example, a snapshot with 12 children gives a read count of 12 for this user and a
        // message count of 12.
        if (conversation.isPublic) {
            // conversation.id must be non-null here; the !! throws a NullPointerException
            // otherwise.
            FirebaseHelper.DataBase.readPublicMessages(conversation.id!!,
                    AuthUtils.getUserId(),
                    dataSnapshot.childrenCount)
        } else {
            FirebaseHelper.DataBase.readPrivateMessages(conversation.id!!,
                    AuthUtils.getUserId(),
                    dataSnapshot.childrenCount)
        }

        // This runs for both kinds of conversation, after the read update, with the same child
        // count.
        FirebaseHelper.DataBase.setMessageCount(conversation.id!!,
                dataSnapshot.childrenCount)
    }

    override fun onCancelled(databaseError: DatabaseError) {
        L.e(databaseError.message)
    }
}
