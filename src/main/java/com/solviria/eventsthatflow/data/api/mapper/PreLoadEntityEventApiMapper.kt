/*
 * Turns a preloaded events API response into storage entities. Events go through EventApiMapper
 * and reservations through the private transform. Once both lists are built, each reservation is
 * linked to the event whose ID it names, so linking must come after both conversions.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.EntityEventReservationModel
import com.solviria.eventsthatflow.data.api.model.PreLoadEventsModelApi
import com.solviria.eventsthatflow.data.entity.EventEntity
import com.solviria.eventsthatflow.data.entity.ReservationEntity
import com.solviria.eventsthatflow.data.mapper.users.toEntity

object PreLoadEntityEventApiMapper {

    data class PreLoadEventsModelEntity(
        var eventEntity: List<EventEntity>,
        var reservation: List<ReservationEntity>?
    )

    fun map(model: PreLoadEventsModelApi, isSeminarVirtual: Boolean): PreLoadEventsModelEntity {
        return PreLoadEventsModelEntity(
            model.events.map {
                // filterNotNull drops any event the mapper returns null for, so a reservation for
                // a dropped event finds no match and stays unattached.
                EventApiMapper.transform(
                    it.event,
                    isSeminarVirtual
                )
            }.filterNotNull(),
            model.reservations.map { transform(it) }
        ).apply {
            // attach each reservation to the event it belongs to
            reservation?.forEach { reservation ->
                val entityEvent = eventEntity.find { entity -> entity.eventId == reservation.eventID }
                // If several reservations share an event ID, the last one processed overwrites the
                // earlier ones on that event.
                entityEvent?.reservation = reservation
            }
        }
    }

    private fun transform(entity: EntityEventReservationModel): ReservationEntity {
        return ReservationEntity(
            roomReservationUserID = entity.roomReservationUserID,
            eventID = entity.eventID,
            ownerId = entity.ownerUser.userID!!,
            attendeesCount = entity.attendeesCount,
            userAttendeeRequired = entity.userAttendeeRequired,
        ).apply {
            ownerUser = entity.ownerUser.toEntity()
        }
    }
}
