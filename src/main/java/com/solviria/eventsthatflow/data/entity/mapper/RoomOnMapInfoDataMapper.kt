/*
 * Maps stored on-map coordinates to the domain RoomOnMapInfo, field for field.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomOnMapInfoEntity
import com.solviria.eventsthatflow.domain.model.RoomOnMapInfo

object RoomOnMapInfoDataMapper {
    fun map(entity: RoomOnMapInfoEntity?): RoomOnMapInfo? {
        // Here null is the value of the if expression rather than a return, and with passes it out
        // as the result of map.
        return with(entity) {
            if (this == null)
                null
            else
                RoomOnMapInfo(
                    topLeftX,
                    topLeftY,
                    bottomRightX,
                    bottomRightY,
                    centerX,
                    centerY,
                )
        }
    }
}
