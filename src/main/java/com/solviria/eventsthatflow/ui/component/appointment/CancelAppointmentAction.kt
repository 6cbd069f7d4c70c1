/*
 * When invoked, reads the reason text from the open customizable dialog and passes it, with the
 * reservation, to the presenter's deleteAppointmentSelected through let2.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.utils.extention.let2

internal class CancelAppointmentAction(private val fragment: AppointmentsFragment,
                                       private val reservation: RoomReservationWithEditAllowed?) : () -> Unit {
    override fun invoke() {
        // Throws unless the fragment manager exists and holds an AppCustomizableDialogFragment,
        // since both first and the cast fail otherwise.
        val dialogFragment = fragment.fragmentManager?.fragments?.first { it is AppCustomizableDialogFragment } as AppCustomizableDialogFragment
        let2(reservation, dialogFragment.returnText)
        { r, reason ->
            fragment.presenter.deleteAppointmentSelected(r, reason)
        }

    }

}
