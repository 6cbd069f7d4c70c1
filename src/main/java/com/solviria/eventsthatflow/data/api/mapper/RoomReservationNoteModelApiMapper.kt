/*
 * Converts reservation notes from the API into storage entities tied to one reservation. Dates
 * become epoch milliseconds, and the last modifier is kept both as its id and as an attached
 * entity.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationNoteModelApi
import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntity
import com.solviria.eventsthatflow.data.mapper.users.toEntity

object RoomReservationNoteModelApiMapper {

    fun mapToEntity(api: RoomReservationNoteModelApi, roomReservationId: Long): RoomReservationNoteModelEntity {
        // The first argument is passed as null, while the caller's roomReservationId fills the
        // roomReservationUserId field.
        return RoomReservationNoteModelEntity(
            null,
            roomReservationNoteId = api.roomReservationNoteId,
            roomReservationUserId = roomReservationId,
            note = api.note,
            noteType = api.noteType,
            lastModifiedUserId = api.lastModifiedUser?.userId,
            createdByDateTime = api.createdByDateTime?.time,
            lastModifiedByDateTime = api.lastModifiedByDateTime?.time,
            isCustomer = api.isCustomer).also {
                it.lastModifiedUser = api.lastModifiedUser?.toEntity()
            }
    }

    fun mapToEntity(api: List<RoomReservationNoteModelApi>, roomReservationId: Long): List<RoomReservationNoteModelEntity> = api.map { mapToEntity(it, roomReservationId) }

}
