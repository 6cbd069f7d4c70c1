/*
 * Builds a storage entity for a room reservation that also records whether editing is allowed. The
 * reservation user goes through its own mapper with isSeminarVirtual and the room through the room
 * mapper. User and creator are converted only when present, and forCurrentUser is stored as given.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RoomReservationModelWithEditAllowedApi
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntity
import com.solviria.eventsthatflow.data.mapper.users.toEntity

object RoomReservationModelWithEditAllowedApiMapper {

    fun map(api: RoomReservationModelWithEditAllowedApi,
            forCurrentUser: Boolean,
            isSeminarVirtual: Boolean
    ): RoomReservationModelWithEditAllowedEntity {
        return RoomReservationModelWithEditAllowedEntity(
            api.isAllowedForEdit,
            RoomReservationUserModelApiMapper.mapToEntity(
                api.roomReservationUser,
                isSeminarVirtual
            ),
            RoomWithReservationModelApiMapper.map(api.room),
            api.user?.toEntity(),
            api.creator?.toEntity(),
            forCurrentUser)
    }

}
