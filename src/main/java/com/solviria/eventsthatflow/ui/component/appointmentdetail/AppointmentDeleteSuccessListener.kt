/*
 * Closes the appointment detail screen once the delete success dialog is acknowledged.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.ui.common.WellDoneFragment

class AppointmentDeleteSuccessListener(
    private val thisApply: WellDoneFragment,
    private val fragment: AppointmentDetailFragment,
    private val roomReservation: RoomReservationWithEditAllowed
) : WellDoneFragment.Listener {

    override fun done() {
        // The dialog is dismissed before the detail fragment is closed.
        thisApply.dismiss()
        fragment.closeFragment()
    }
}
