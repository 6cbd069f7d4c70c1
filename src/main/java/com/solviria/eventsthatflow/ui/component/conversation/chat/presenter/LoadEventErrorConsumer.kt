/*
 * Error handler for loading an event that hides progress and shows an error dialog without
 * logging. It keeps the event id and callback so a retry can repeat the same request.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import io.reactivex.functions.Consumer

class LoadEventErrorConsumer(val presenter: ChatPresenter,
                             val eventId: Long,
                             val callback: (Event) -> Unit) : Consumer<Throwable> {

    override fun accept(e: Throwable) {

        presenter.view?.showProgress(false)
        // The flag marks a NoInternetConnectionException; the retry action reads the stored fields
        // from this consumer.
        presenter.view?.showErrorDialog(e is NoInternetConnectionException, LoadEventRetry(this))
    }
}
