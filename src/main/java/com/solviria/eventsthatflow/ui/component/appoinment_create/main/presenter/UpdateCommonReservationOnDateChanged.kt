/*
 * Handles a newly chosen start date. It first stores the date in the presenter's appointment
 * details, then asks the presenter to update the reservation with date-change success and failure
 * callbacks. Each callback holds this object so it can reach the presenter.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.joda.time.DateTime

class UpdateCommonReservationOnDateChanged(
    val presenter: NewAppointmentPresenter
) : (DateTime) -> Unit {
    override fun invoke(newDateTime: DateTime) {
        presenter.updateDetailsStartDate(newDateTime)
        presenter.callUpdateReservation(
            successAction =
            UpdateCommonReservationOnDateChangedSuccess(
                this
            ),
            failureAction =
            UpdateCommonReservationOnDateChangedFailure(
                this
            )
        )
    }
}
