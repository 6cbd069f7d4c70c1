/*
 * Maps an API room reservation into a storage entity. The start and end are converted with
 * fromDateToSQLite, and the owner, creator and host fields are copied.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RoomIndexReservationModelApi
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationModelEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite

object RoomIndexReservationModelApiMapper {

    fun map(api: RoomIndexReservationModelApi?): RoomIndexReservationModelEntity? {
        // A null input returns null.
        if (api == null) {
            return null
        }

        // No room id is passed in, so both the entity id and the room id stay null on the result.
        return RoomIndexReservationModelEntity(
            _id = null,
            _roomId = null,
            roomReservationUserId = api.roomReservationUserId,
            fromDateTime = fromDateToSQLite(api.fromDateTime),
            toDateTime = fromDateToSQLite(api.toDateTime),
            hostName = api.hostName,
            hostImage = api.hostImage,
            ownerUserId = api.ownerUserId,
            createdByUserId = api.createdByUserId,
            hostFirstName = api.hostFirstName,
            hostLastName = api.hostLastName
        )
    }

}
