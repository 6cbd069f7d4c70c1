/*
 * Maps a stored room availability window to the domain RoomIndexAvailable, converting both bounds
 * with fromSQLiteToDate.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomIndexAvailableModelEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.RoomIndexAvailable

object RoomIndexAvailableModelDataMapper {

    fun map(entity: RoomIndexAvailableModelEntity?): RoomIndexAvailable? {
        return with(entity) {
            // This return null exits map itself and not just the with block, so a null entity
            // gives null.
            if (this == null)
                return null
            else RoomIndexAvailable(
                fromDateTime.fromSQLiteToDate(),
                toDateTime.fromSQLiteToDate(),
            )
        }
    }
}
