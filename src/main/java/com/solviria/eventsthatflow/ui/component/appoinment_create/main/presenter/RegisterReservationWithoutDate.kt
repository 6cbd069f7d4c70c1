/*
 * Registers the reservation through the presenter without touching its date, then tells the view
 * either of success, with an invitations flag, or of the failure passed to the callback.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

private class RegisterReservationWithoutDate(private val presenter: NewAppointmentPresenter) : () -> Unit {
    override fun invoke() {
        presenter.callRegisterReservation(
                successAction = {
                    presenter.view?.reservationSuccess(!presenter.appointmentData.disableSendInvitations)
                },
                failureAction = {
                    presenter.view?.reservationFailure(it)
                })
    }
}
