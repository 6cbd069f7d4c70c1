package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseReference
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

/**
 * NewSessionConversationListener: used for subscribing to task responses
 *
 * @property presenter the presenter handling the results
 * @property reference the database reference used by task
 * @property conversation the new conversation details
 * @property event the event conversation is associated to
 *
 */
internal class NewSessionConversationListener(
    val presenter: SessionDetailPresenter,
    private val reference: DatabaseReference,
    private val conversation: Conversation,
    val event: Event
) : OnCompleteListener<Void> {

    /**
     * On success, all keys and names are force-unwrapped, so a null reference key, seminar id,
     * event id or conversation name throws here instead of opening the chat.
     */
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            with(presenter) {
                L.d("SessionDetail", "New conversation have been created with id [${reference.key}]")

                // Connect users to newly created conversation channel
                createUserConversations(reference.key!!, conversation.seminarId!!, conversation)

                // Users are connected before the event link is saved, and the progress indicator
                // is hidden only after both calls are made.
                L.d("Creating link from event [${this@NewSessionConversationListener.event.eventId} to conversation [${reference.key}]")

                // Save LINK between new conversation and event
                FirebaseHelper.DataBase.createSessionConversation(
                    reference.key!!,
                    this@NewSessionConversationListener.event.eventId!!,
                    conversation.seminarId!!
                )

                // Disable loading indicator
                view?.hideProgress()

                // Open newly created conversation
                L.d("SessionDetail", "Open new conversation with key [${reference.key}]")
                // The chat opens last, after the link is written, using the same conversation key
                // for both.
                view?.openChat(conversation.name!!, reference.key!!)
            }
        } else {
            // On failure, the progress indicator is hidden and an error is shown; nothing is
            // written for this attempt.
            with(presenter) {
                L.e("SessionDetail", task.exception)

                // Disable loading indicator
                view?.hideProgress()

                // The flag tells the view whether the failure was a lost connection; the retry
                // callback recreates the conversation for this event.
                view?.showError(
                    task.exception is NoInternetConnectionException,
                    NewSessionConversationRetry(this@NewSessionConversationListener)
                )
            }
        }
    }
}
