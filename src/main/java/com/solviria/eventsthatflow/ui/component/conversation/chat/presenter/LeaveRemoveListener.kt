/*
 * Completion listener for a Firebase write that starts a chained removal of the current user from
 * a conversation.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

class LeaveRemoveListener(val presenter: ChatPresenter,
                          val conversation: Conversation) : DatabaseReference.CompletionListener {

    override fun onComplete(error: DatabaseError?,
                            ref: DatabaseReference) {

        // Only a successful first write moves on to the second removal.
        if (error == null) {
            // Deletes conversations/{id}/participantUsersId/{current user id}; the nested listener
            // receives this object so it can reach the presenter and conversation.
            FirebaseHelper.database.getReference("conversations")
                    .child(conversation.id ?: "")
                    .child("participantUsersId")
                    .child(AuthUtils.getUserId().toString())
                    .removeValue(LeaveRemoveResultListener(this))
        } else {
            // The chain ends here on failure, so progress is hidden before the error message goes
            // to L.e.
            presenter.view?.showProgress(false)

            L.e(error.message)
        }
    }
}
