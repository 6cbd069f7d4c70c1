/*
 * After a failed date-change update, tells the presenter's view that the update failed; nothing
 * happens when no view is attached.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

class UpdateCommonReservationOnDateChangedFailure(
    private val parent: UpdateCommonReservationOnDateChanged
) : () -> Unit {
    override fun invoke() {
        parent.presenter.view?.updateFailure()
    }
}
