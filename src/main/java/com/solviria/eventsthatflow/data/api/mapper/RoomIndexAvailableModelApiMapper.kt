/*
 * Turns an API availability window for a room into a storage entity bound to the caller's room id.
 * Both ends of the window are converted with fromDateToSQLite.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RoomIndexAvailableModelApi
import com.solviria.eventsthatflow.data.entity.RoomIndexAvailableModelEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite

object RoomIndexAvailableModelApiMapper {

    fun map(api: RoomIndexAvailableModelApi?, roomId: Long): RoomIndexAvailableModelEntity? {
        // A null input gives null, and the entity's own id stays null.
        if (api == null) {
            return null
        }

        return RoomIndexAvailableModelEntity(
            _id = null,
            _roomId = roomId,
            fromDateTime = fromDateToSQLite(api.fromDateTime),
            toDateTime = fromDateToSQLite(api.toDateTime)
        )
    }

}
