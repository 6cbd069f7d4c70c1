/*
 * Maps a stored room reservation draft to the domain RoomIndexReservationDraft. Host and owner
 * fields pass straight through, and the stored from and to values become Joda DateTime objects in
 * the UTC zone.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomIndexReservationDraftModelEntity
import com.solviria.eventsthatflow.domain.model.appointment.RoomIndexReservationDraft
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object RoomIndexReservationDraftModelDataMapper {

    fun map(
        entity: RoomIndexReservationDraftModelEntity?,
    ): RoomIndexReservationDraft? {
        // A null time stays null; any other value is wrapped as a DateTime in UTC, so the result
        // carries the UTC zone whatever the device zone is.
        return with(entity) {
            if (this == null)
                // This is a non-local return, so a null entity makes map return null. A non-null
                // entity with a null roomReservationDraftID throws NullPointerException.
                return null
            else RoomIndexReservationDraft(
                roomReservationDraftID = roomReservationDraftID!!,
                ownerUserId = ownerUserId,
                fromDateTime = fromDateTime?.let { DateTime(it, DateTimeZone.UTC) },
                toDateTime = toDateTime?.let { DateTime(it, DateTimeZone.UTC) },
                hostFirstName = hostFirstName,
                hostLastName = hostLastName,
                hostName = hostName,
                hostImage = hostImage,
                createdByUserID = createdByUserID,
            )
        }
    }
}
