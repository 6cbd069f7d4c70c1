/*
 * Second completion step of the chained Firebase removal. On success it asks the presenter to send
 * the leave message and close the chat. On failure it hides progress and passes the error message
 * to L.e.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.solviria.eventsthatflow.utils.L

class LeaveRemoveResultListener(private val parent: LeaveRemoveListener) : DatabaseReference.CompletionListener {

    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {

        if (error == null) {
            parent.presenter.sendLeaveMessageAndCloseChat(parent.conversation)
        } else {
            parent.presenter.view?.showProgress(false)

            L.e(error.message)
        }
    }
}
