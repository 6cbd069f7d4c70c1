/*
 * Builds the domain RoomReservationWithEditAllowed by handing the reservation user, room, user and
 * creator to their own mappers.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntity
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed

/**
 * Converts a RoomReservationModelWithEditAllowedEntity into the domain RoomReservationWithEditAllowed.
 */
object RoomReservationModelWithEditAllowedDataMapper {
    fun map(entity: RoomReservationModelWithEditAllowedEntity): RoomReservationWithEditAllowed {
        // The type is fixed to COMMON and the final argument to null. user and creator are named
        // but still sit in their own positions, which Kotlin requires for the positional null that
        // follows them.
        return RoomReservationWithEditAllowed(RoomReservationType.COMMON,
            RoomReservationUserModelDataMapper.map(entity.roomReservationUser),
            RoomWithReservationModelDataMapper.map(entity.room),
            user = UserDataMapper.map(entity.user),
            creator = UserDataMapper.map(entity.creator),
            null
        )
    }
}
