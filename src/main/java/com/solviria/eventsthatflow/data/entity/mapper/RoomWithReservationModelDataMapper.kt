/*
 * Turns a stored room-with-reservation entity into the domain RoomWithReservation, or null when
 * given null. Room fields are copied, the six flat map-coordinate columns are gathered into one
 * RoomOnMapInfo, and the availability, reservation and draft lists are converted by their own
 * mappers.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.RoomOnMapInfo
import com.solviria.eventsthatflow.domain.model.RoomWithReservation

/**
 * Holds no state; its only member is the pure map function.
 */
object RoomWithReservationModelDataMapper {
    /**
     * Each of the three lists is mapped element by element and then passed through filterNotNull,
     * so elements whose mapper returns null are dropped rather than kept as null entries.
     */
    fun map(entity: RoomWithReservationModelEntity?): RoomWithReservation? = entity?.let {
        // startDate is the only date column here and the only one converted with fromSQLiteToDate.
        RoomWithReservation(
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
                roomOnMapInfo = RoomOnMapInfo(
                topLeftX = it.roomOnMapInfo_topLeftX,
                topLeftY = it.roomOnMapInfo_topLeftY,
                bottomRightX = it.roomOnMapInfo_bottomRightX,
                bottomRightY = it.roomOnMapInfo_bottomRightY,
                centerX = it.roomOnMapInfo_centerX,
                centerY = it.roomOnMapInfo_centerY
                ),
                startDate = fromSQLiteToDate(it.startDate),
            availables = it.availables.map(RoomIndexAvailableModelDataMapper::map).filterNotNull(),
                reservations = it.reservations.map(RoomIndexReservationModelDataMapper::map).filterNotNull(),
                drafts = it.drafts.map(RoomIndexReservationDraftModelDataMapper::map).filterNotNull()
        )
    }
}
