/*
 * Converts room data from the API into either a flat storage entity or a nested domain Room. The
 * entity path copies the on-map rectangle and centre into six separate nullable fields. The domain
 * path keeps them grouped as a RoomOnMapInfo built by the nullable overload below. Both nullable
 * overloads return null for a null input.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RoomItemModelApi
import com.solviria.eventsthatflow.data.api.model.RoomOnMapInfoApi
import com.solviria.eventsthatflow.data.entity.RoomItemModelEntity
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.RoomOnMapInfo

object RoomItemApiMapper {

    /**
     * A missing roomOnMapInfo leaves all six coordinate fields null rather than failing.
     */
    fun map(api: RoomItemModelApi?): RoomItemModelEntity? = api?.let {
        RoomItemModelEntity(
            api.roomId,
            api.name,
            api.description,
            api.roomCode,
            api.lat,
            api.lng,
            api.floor,
            api.roomOnMapInfo?.topLeftX,
            api.roomOnMapInfo?.topLeftY,
            api.roomOnMapInfo?.bottomRightX,
            api.roomOnMapInfo?.bottomRightY,
            api.roomOnMapInfo?.centerX,
            api.roomOnMapInfo?.centerY)
    }

    fun map(api: RoomOnMapInfoApi?): RoomOnMapInfo? {
        return api?.let {
            RoomOnMapInfo(
                api.topLeftX,
                api.topLeftY,
                api.bottomRightX,
                api.bottomRightY,
                api.centerX,
                api.centerY
            )
        }
    }

    fun mapToDomain(api: RoomItemModelApi): Room {
        return Room(
            api.roomId,
            api.name,
            api.description,
            api.roomCode,
            api.lat,
            api.lng,
            api.floor,
            map(api.roomOnMapInfo)
        )
    }
}
