/*
 * Converts reservation note entities into domain notes, singly or as a list. It parses the note
 * type and wraps both timestamps as UTC DateTime values.
 */
package com.solviria.eventsthatflow.data.entity.mapper.reservation

import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntity
import com.solviria.eventsthatflow.data.entity.mapper.UserDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.parseToRoomReservationNoteTypes
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object RoomReservationNoteModelDataMapper {

    fun mapToDomain(entity: RoomReservationNoteModelEntity): RoomReservationNoteModel {

        // A null generated ID throws NullPointerException. Absent created or modified times stay
        // null.
        return RoomReservationNoteModel(
            entity.roomReservationNoteId,
            entity.note,
            entity.noteType.parseToRoomReservationNoteTypes(),
            UserDataMapper.map(entity.lastModifiedUser),
            entity.createdByDateTime?.let { DateTime(it, DateTimeZone.UTC) },
            entity.lastModifiedByDateTime?.let { DateTime(it, DateTimeZone.UTC) },
            entity.isCustomer,
            entity.generatedId!!
        )
    }

    /**
     * Maps every element in order, so one note without a generated ID makes the whole call throw.
     */
    fun mapToDomain(entity: List<RoomReservationNoteModelEntity>): List<RoomReservationNoteModel> {
        return entity.map {
            mapToDomain(it)
        }
    }

}
