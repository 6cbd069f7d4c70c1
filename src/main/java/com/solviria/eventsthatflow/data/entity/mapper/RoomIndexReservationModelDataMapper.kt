/*
 * Maps a stored room reservation to the domain RoomIndexReservation, copying host and owner fields
 * and building UTC Joda DateTime values for its time range.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomIndexReservationModelEntity
import com.solviria.eventsthatflow.domain.model.RoomIndexReservation
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object RoomIndexReservationModelDataMapper {

    fun map(
        entity: RoomIndexReservationModelEntity?,
    ): RoomIndexReservation? {
        // A null entity makes map return null through the non-local return below, and null times
        // stay null. The entity's createdByUserId feeds the parameter spelled createdByUserID.
        return with(entity) {
            if (this == null)
                return null
            else RoomIndexReservation(
                roomReservationUserId = roomReservationUserId,
                fromDateTime = fromDateTime?.let { DateTime(it, DateTimeZone.UTC) },
                toDateTime = toDateTime?.let { DateTime(it, DateTimeZone.UTC) },
                hostName = hostName,
                hostImage = hostImage,
                ownerUserId = ownerUserId,
                createdByUserID = createdByUserId,
                hostFirstName = hostFirstName,
                hostLastName = hostLastName,
            )
        }
    }
}
