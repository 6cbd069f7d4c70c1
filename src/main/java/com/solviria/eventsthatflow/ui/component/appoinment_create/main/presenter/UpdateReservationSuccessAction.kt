/*
 * Tells the view that an update succeeded, passing the reservation id and the invitations flag;
 * the id must be non-null or the call throws.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

private class UpdateReservationSuccessAction(private val presenter: NewAppointmentPresenter) : () -> Unit {
    override fun invoke() {
                presenter.view?.updateSuccess(presenter.appointmentData.roomReservationId!!,
                        !presenter.appointmentData.disableSendInvitations)
            }
}
