/*
 * Error handler for deleting a conversation that passes the throwable to L.e, hides the progress
 * indicator and asks the view for an error dialog. The dialog is given an action built from this
 * consumer.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

class DeleteConversationErrorConsumer(val presenter: ChatPresenter,
                                      val conversation: Conversation) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e(e)

        presenter.view?.showProgress(false)
        // The flag tells the view whether the failure was a lost connection; the action gets this
        // consumer, which exposes its presenter and conversation.
        presenter.view?.showErrorDialog(e is NoInternetConnectionException, ChatPresenterDeleteConversationAction(this))
    }
}
