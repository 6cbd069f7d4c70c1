/*
 * Pairs each emitted reservation with the attendee fixed at construction, so later steps receive
 * both together as one Pair value.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import io.reactivex.functions.Function

internal class ReservationAttendeePairing(private val attendeeModel: AttendeeUser) :
    Function<RoomReservationWithEditAllowed, Pair<RoomReservationWithEditAllowed, AttendeeUser>> {
    override fun apply(reservation: RoomReservationWithEditAllowed) = reservation to attendeeModel
}
