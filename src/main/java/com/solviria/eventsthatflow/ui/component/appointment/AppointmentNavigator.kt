/*
 * Declares the callbacks an appointment screen calls to create or open an appointment, answer one,
 * open a location, avatar or more-options dialog, show a conflict, or change a status.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import android.view.View

import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed

interface AppointmentNavigator {

    fun onCreateNewAppointment()

    fun openAppointmentDetail(
        reservationUserId: Long,
        type: RoomReservationType,
        isAskCustomer: Boolean
    )

    /**
     * The tentative, accept and decline callbacks take the reservation together with a raw Int
     * status code.
     */
    fun tentativeAppointment(reservation: RoomReservationWithEditAllowed, status: Int)

    fun acceptAppointment(reservation: RoomReservationWithEditAllowed, status: Int)

    fun declineAppointment(reservation: RoomReservationWithEditAllowed, status: Int)

    fun openLocation(url: String?, name: String?)

    fun openAvatar(imagePath: String, view: View)

    fun openBottomMoreDialog(roomReservation: RoomReservationWithEditAllowed, showAdminOptionMenu: Boolean)

    fun showConflict()

    /**
     * currentStatusId may be null, and each implementer decides how to treat that case.
     */
    fun changeAppointmentStatus(
        reservation: RoomReservationWithEditAllowed,
        currentStatusId: Int?
    )
}
