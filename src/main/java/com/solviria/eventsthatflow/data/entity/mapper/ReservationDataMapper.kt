/*
 * Maps a stored reservation to the domain Reservation.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.ReservationEntity
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.domain.model.Reservation

object ReservationDataMapper {

    /**
     * Throws NullPointerException when the reservation user ID, event ID or attendee count is
     * null. A null owner stays null, and a null userAttendeeRequired becomes false.
     */
    fun map(entity: ReservationEntity?): Reservation? = entity?.run {
        Reservation(
            roomReservationUserID!!,
            eventID!!,
            attendeesCount!!,
            ownerUser?.toDomain(),
            userAttendeeRequired ?: false
        )
    }
}
