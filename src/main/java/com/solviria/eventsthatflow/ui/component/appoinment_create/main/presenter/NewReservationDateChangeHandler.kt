/*
 * Reacts to a chosen date by storing it as the presenter's start date and then registering the
 * reservation, forwarding success or failure to the view.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.joda.time.DateTime

private class NewReservationDateChangeHandler(private val presenter: NewAppointmentPresenter)
    : (DateTime) -> Unit {
    override fun invoke(newDateTime: DateTime) {
        presenter.updateDetailsStartDate(newDateTime)
        presenter.callRegisterReservation(
                successAction = {
                    presenter.view?.reservationSuccess(!presenter.appointmentData.disableSendInvitations)
                },
                failureAction = {
                    presenter.view?.reservationFailure(it)
                })
    }
}
