/*
 * Turns the API's on-map room rectangle and centre point into a storage entity, copying the six
 * coordinates in order; a null input returns null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RoomOnMapInfoApi
import com.solviria.eventsthatflow.data.entity.RoomOnMapInfoEntity

object RoomOnMapInfoApiMapper {

    fun map(api: RoomOnMapInfoApi?): RoomOnMapInfoEntity? {
        return api?.let {
            RoomOnMapInfoEntity(
                api.topLeftX,
                api.topLeftY,
                api.bottomRightX,
                api.bottomRightY,
                api.centerX,
                api.centerY
            )
        }
    }
}
