/*
 * Maps an API reservation draft into a storage entity, copying the draft id, the owner and the
 * host fields.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.reservation.RoomIndexReservationDraftModelApi
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationDraftModelEntity

object RoomIndexReservationDraftModelApiMapper {

    fun map(api: RoomIndexReservationDraftModelApi?): RoomIndexReservationDraftModelEntity? {
        if (api == null) {
            return null
        }
        // Unlike the reservation and availability mappers, this one takes the times from their
        // time property instead of using fromDateToSQLite. A missing time stays null.
        val fromDateTime = api.fromDateTime
        val toDateTime = api.toDateTime

        // Both the entity id and the room id are left null, so the draft is not linked to a room
        // here.
        return RoomIndexReservationDraftModelEntity(
            _id = null,
            _roomId = null,
            roomReservationDraftID = api.roomReservationDraftID,
            ownerUserId = api.ownerUserId,
            fromDateTime = fromDateTime?.time,
            toDateTime = toDateTime?.time,
            hostFirstName = api.hostFirstName,
            hostLastName = api.hostLastName,
            hostName = api.hostName,
            hostImage = api.hostImage,
            createdByUserID = api.createdByUserID
        )
    }

}
