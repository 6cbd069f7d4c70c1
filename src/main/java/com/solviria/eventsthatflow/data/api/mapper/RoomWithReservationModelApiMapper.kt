/*
 * Converts a room and its bookings from the API into a storage entity, and chains to the data
 * mapper to get the domain model. The nested map-position object is flattened into six separate
 * coordinate fields. The available, reservation and draft lists are each passed to their own
 * mapper.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RoomWithReservationModelApi
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.entity.mapper.RoomWithReservationModelDataMapper
import com.solviria.eventsthatflow.data.util.fromDateToSQLite
import com.solviria.eventsthatflow.domain.model.RoomWithReservation

object RoomWithReservationModelApiMapper {
    fun map(item: RoomWithReservationModelApi?): RoomWithReservationModelEntity? {
        // A null API item yields null. Otherwise an entity is always built.
        return item?.let {
            // If roomOnMapInfo is null, all six coordinate fields become null together. Null lists
            // count as empty, and filterNotNull drops entries that a sub-mapper rejects. Only
            // availables receive the room id, because their mapper needs it passed explicitly.
            RoomWithReservationModelEntity(
                roomId = it.roomId,
                seminarId = it.seminarId,
                roomNameOnRental = it.roomNameOnRental,
                rentLocationName = it.rentLocationName,
                avAvailable = it.avAvailable,
                numberOfSeats = it.numberOfSeats,
                roomImageUrl = it.roomImageUrl,
                bookRoomImageUrl = it.bookRoomImageUrl,
                bookRoomImageTabletUrl = it.bookRoomImageTabletUrl,
                ordinal = it.ordinal,
                reservationWebListImageUrl = it.reservationWebListImageUrl,
                reservationWebDetailsImageUrl = it.reservationWebDetailsImageUrl,
                roomMapImageUrl = it.roomMapImageUrl,
                allowToBookManyTimes = it.allowToBookManyTimes,

                roomReservationGroupId = it.roomReservationGroupId,
                floor = it.floor,
                roomOnMapInfo_topLeftX = it.roomOnMapInfo?.topLeftX,
                roomOnMapInfo_topLeftY = it.roomOnMapInfo?.topLeftY,
                roomOnMapInfo_bottomRightX = it.roomOnMapInfo?.bottomRightX,
                roomOnMapInfo_bottomRightY = it.roomOnMapInfo?.bottomRightY,
                roomOnMapInfo_centerX = it.roomOnMapInfo?.centerX,
                roomOnMapInfo_centerY = it.roomOnMapInfo?.centerY,
                startDate = it.startDate.fromDateToSQLite(),
                availables = it.availables.orEmpty().map { model ->
                    RoomIndexAvailableModelApiMapper.map(model, it.roomId)
                }.filterNotNull(),
                reservations = it.reservations.orEmpty().map { model ->
                    RoomIndexReservationModelApiMapper.map(model)
                }.filterNotNull(),
                drafts = it.drafts.orEmpty().map { model ->
                    RoomIndexReservationDraftModelApiMapper.map(model)
                }.filterNotNull()
            )
        }
    }

    /**
     * map returns a non-null entity for any non-null input, so the data mapper always receives a
     * built entity.
     */
    fun mapToDomain(item: RoomWithReservationModelApi?): RoomWithReservation? {
        return item?.let {
            RoomWithReservationModelDataMapper.map(map(it))
        }
    }
}
