/*
 * Reacts to a failed thread deletion by logging the thread id and the error, hiding the loading
 * indicator, and letting the view report the failure with a retry.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal class DeleteFeedItemErrorHandler(
        private val presenter: EventFeedListPresenter,
        private val threadId: Long
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        L.e("Something went wrong during remove thread with id $threadId")
        L.log(error)

        // The view is nullable, so with no attached view both calls are skipped; the flag is true
        // only for NoInternetConnectionException.
        presenter.view?.hideLoading()
        // The retry action repeats the deletion of the same thread.
        presenter.view?.deleteFailed(error is NoInternetConnectionException) { presenter.deleteFeedItem(threadId) }
    }
}
