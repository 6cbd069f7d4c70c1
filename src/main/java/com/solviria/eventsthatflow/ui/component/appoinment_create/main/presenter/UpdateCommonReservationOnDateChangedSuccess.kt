package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

class UpdateCommonReservationOnDateChangedSuccess(
    private val parent: UpdateCommonReservationOnDateChanged
) : () -> Unit {
    /**
     * An update after a date change succeeds like any other update; throws if roomReservationId is
     * null.
     */
    override fun invoke() {
        parent.presenter.view?.updateSuccess(
            parent.presenter.appointmentData.roomReservationId!!,
            !parent.presenter.appointmentData.disableSendInvitations
        )
    }
}
