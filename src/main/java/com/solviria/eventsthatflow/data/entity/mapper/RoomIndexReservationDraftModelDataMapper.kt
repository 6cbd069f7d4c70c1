package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomIndexReservationDraftModelEntity
import com.solviria.eventsthatflow.domain.model.appointment.RoomIndexReservationDraft
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object RoomIndexReservationDraftModelDataMapper {

    /**
     * A null entity returns null. roomReservationDraftID is asserted non-null, so a missing ID
     * throws NullPointerException.
     */
    fun map(
        entity: RoomIndexReservationDraftModelEntity?,
    ): RoomIndexReservationDraft? {
        return with(entity) {
            if (this == null)
                return null
            else RoomIndexReservationDraft(
                id = roomReservationDraftID!!,
                ownerUserId = ownerUserId,
                from = fromDateTime?.let { DateTime(it, DateTimeZone.UTC) },
                to = toDateTime?.let { DateTime(it, DateTimeZone.UTC) },
                hostFirstName = hostFirstName,
                hostLastName = hostLastName,
                hostName = hostName,
                hostImage = hostImage,
                createdByUserId = createdByUserID,
            )
        }
    }
}
