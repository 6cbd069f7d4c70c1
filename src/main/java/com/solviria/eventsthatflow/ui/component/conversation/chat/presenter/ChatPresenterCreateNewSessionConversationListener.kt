/*
 * Reports the outcome of session-conversation creation to the chat view. On success it hides
 * progress, subscribes to the conversation given by the pair's first string and sets the title
 * from the second; on failure it logs the exception, hides progress and shows an error dialog.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.utils.L

class ChatPresenterCreateNewSessionConversationListener(private val outer: ChatPresenterCreateNewSessionConversation)  : OnCompleteListener<Pair<String, String>> {

    override fun onComplete(task: Task<Pair<String, String>>) {
        if (task.isSuccessful) {
            // Each view call is skipped when the presenter has no view attached.
            outer.presenter.view?.showProgress(false)
            // A null result or null first value becomes an empty string, so the subscription call
            // still happens.
            outer.presenter.view?.subscribeToConversation(((task.result as Pair<*, *>?)?.first as String?) ?: "")
            outer.presenter.view?.setTitle(((task.result as Pair<*, *>?)?.second as String?) ?: "")
        } else {
            L.e("[Chat]", task.exception)
            outer.presenter.view?.showProgress(false)
            outer.presenter.view?.showErrorDialog()
        }
    }
}
