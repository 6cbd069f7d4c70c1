/*
 * Maps a stored reservation attachment to the domain RoomReservationAttachment with its id, file
 * name and URL; a null entity gives null.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomReservationAttachmentModelEntity
import com.solviria.eventsthatflow.domain.model.RoomReservationAttachment

object RoomReservationAttachmentModelDataMapper {

    fun map(entity: RoomReservationAttachmentModelEntity?): RoomReservationAttachment? {
        return entity?.run { RoomReservationAttachment(id, fileName, url) }
    }
}
