/*
 * Runs the reservation update again through the presenter without changing any data first. It
 * passes retry-specific success and failure callbacks that hold this object so they can reach the
 * presenter.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

class UpdateCommonReservationRetry(val presenter: NewAppointmentPresenter) : () -> Unit {
    override fun invoke() {
        presenter.callUpdateReservation(
            successAction = UpdateCommonReservationRetrySuccess(this),
            failureAction = UpdateCommonReservationRetryFailure(this)
        )
    }
}
