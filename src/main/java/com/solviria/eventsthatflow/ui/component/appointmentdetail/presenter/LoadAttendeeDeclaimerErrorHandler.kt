/*
 * Handles a failed attendee declaimer load by hiding progress, offering a retry alert when there
 * is no connection, and logging every error.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal class LoadAttendeeDeclaimerErrorHandler(private val presenter: AppointmentDetailPresenter, private val attendeeUser: AttendeeUser, private val roomReservationUserId: Long) :
    Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Runs first for every error type, so the progress indicator does not stay visible after
        // any failure; a null view skips it.
        presenter.view?.hideProgress()
        when (t) {
            is NoInternetConnectionException -> {
                // The retry lambda reruns the same load with the captured attendee and reservation
                // id; other error types get no alert.
                presenter.view?.showErrorAlert(R.string.connection_unavailable, true) {
                    presenter.loadAttendeeDeclaimerAndPresentResult(attendeeUser, roomReservationUserId)
                }
            }
        }
        L.e(t)
    }
}
