/*
 * Converts a reservation attachment from the API into its storage entity, keeping its id, file
 * name and URL.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RoomReservationAttachmentModelApi
import com.solviria.eventsthatflow.data.entity.RoomReservationAttachmentModelEntity

object RoomReservationAttachmentModelApiMapper {

    fun map(api: RoomReservationAttachmentModelApi?): RoomReservationAttachmentModelEntity? {
        // The elvis branch returns null when the input is absent.
        api?.let {
            return RoomReservationAttachmentModelEntity(
                api.id,
                api.fileName,
                api.url
            )
        } ?: return null
    }
}
