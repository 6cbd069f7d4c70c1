/*
 * Maps a stored room to the domain Room, regrouping its six flat on-map coordinate fields into one
 * RoomOnMapInfo.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomItemModelEntity
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.RoomOnMapInfo

object RoomDataMapper {

    /**
     * A RoomOnMapInfo is built for every non-null entity, whatever its coordinates hold. Its
     * arguments go top-left, then bottom-right, then centre, with X before Y.
     */
    fun map(entity: RoomItemModelEntity?): Room? = entity?.run {
        Room(
            id,
            name,
            description,
            roomCode,
            latitude,
            longitude,
            floor,
            RoomOnMapInfo(
                onMapInfoTopLeftX,
                onMapInfoTopLeftY,
                onMapInfoBottomRightX,
                onMapInfoBottomRightY,
                onMapInfoCenterX,
                onMapInfoCenterY,
            )
        )
    }
}
