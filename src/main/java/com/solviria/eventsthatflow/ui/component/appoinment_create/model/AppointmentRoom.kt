/*
 * Read-only snapshot of one room for a given date, used while creating an appointment. It holds
 * the room's identity, image, AV flag, seat count, availability and reservation lists, and the
 * interval picked in it, which is null when none is chosen.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import com.solviria.eventsthatflow.domain.model.RoomIndexAvailable
import com.solviria.eventsthatflow.domain.model.RoomIndexReservation
import org.joda.time.DateTime

class AppointmentRoom(
    val roomId: Long,
    val roomName: String,
    val roomForDate: DateTime,
    val roomImageUrl: String?,
    val avAvailable: Boolean,
    val numberOfSeats: Int,
    val availables: List<RoomIndexAvailable>,
    val reservations: List<RoomIndexReservation>,
    val selectedInterval: AppointmentRoomSelectedInterval?
) {

    fun isAvailable(): Boolean {
        return true
    }
}
