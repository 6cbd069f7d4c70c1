/*
 * Turns an API rent time option into a storage entity tied to the room id that the caller
 * supplies.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RentTimeOptionModelApi
import com.solviria.eventsthatflow.data.entity.RentTimeOptionModelEntity

object RentTimeOptionModelApiMapper {

    fun map(api: RentTimeOptionModelApi?, roomId: Long): RentTimeOptionModelEntity? {
        if (api == null) {
            return null
        }


        // The entity's own id is left null, and only the room id links it. A null input returns
        // null.
        return RentTimeOptionModelEntity(
            _id = null,
            _roomId = roomId,
            name = api.name,
            isAvailable = api.isAvailable,
        )
    }

}
