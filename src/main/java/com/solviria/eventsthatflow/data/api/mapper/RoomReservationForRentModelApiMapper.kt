/*
 * Maps rentable-room entries from the API into domain models, one output per input in the same
 * order. Every field, from floor and image URLs to seat count and AV availability, is copied
 * positionally without change; an empty list gives an empty list.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationForRentModelApi
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel

object RoomReservationForRentModelApiMapper {

    fun mapList(api: List<RoomReservationForRentModelApi>): List<RoomReservationForRentModel> {
        return api.map { map(it) }
    }

    fun map(api: RoomReservationForRentModelApi): RoomReservationForRentModel {
        return RoomReservationForRentModel(
            api.roomId,
            api.floor,
            api.roomNameOnRental,
            api.bookRoomImageUrl,
            api.bookRoomImageTabletUrl,
            api.roomImageUrl,
            api.roomReservationGroupId,
            api.numberOfSeats,
            api.avAvailable
        )

    }
}
