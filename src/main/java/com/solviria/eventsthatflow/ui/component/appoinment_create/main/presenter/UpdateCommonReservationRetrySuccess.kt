/*
 * After a successful retry, passes the reservation id and the negated disableSendInvitations flag
 * to the view; a null roomReservationId throws.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

class UpdateCommonReservationRetrySuccess(
    private val parent: UpdateCommonReservationRetry
) : () -> Unit {
    override fun invoke() {
        parent.presenter.view?.updateSuccess(
            parent.presenter.appointmentData.roomReservationId!!,
            !parent.presenter.appointmentData.disableSendInvitations
        )
    }
}
