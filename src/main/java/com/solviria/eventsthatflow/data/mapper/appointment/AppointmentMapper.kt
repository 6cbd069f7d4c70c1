/*
 * Maps appointment API models to domain models for available reservation dates, rooms with their
 * reservations and drafts, and room reservation groups. Each mapper copies fields one by one into
 * a new domain object, shares no state with the others, and can be called in any order. Missing
 * values are handled differently in each mapper. A missing date drops the whole available-date
 * item, missing lists become empty, and missing group names, image paths and ordinal get empty or
 * zero defaults.
 */
package com.solviria.eventsthatflow.data.mapper.appointment

import com.solviria.eventsthatflow.data.api.model.ReservationAvailableDateModelApi
import com.solviria.eventsthatflow.data.api.model.RoomReservationGroupListItemModelApi
import com.solviria.eventsthatflow.data.api.model.RoomWithReservationModelApi
import com.solviria.eventsthatflow.domain.model.AppointmentAvailableReservationDate
import com.solviria.eventsthatflow.domain.model.RoomIndexAvailable
import com.solviria.eventsthatflow.domain.model.RoomIndexReservation
import com.solviria.eventsthatflow.domain.model.RoomOnMapInfo
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.appointment.RoomIndexReservationDraft
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Returns null instead of a partial object when the API date is missing, so callers mapping a list
 * of these need to drop null results, for example with mapNotNull.
 */
fun ReservationAvailableDateModelApi.toDomain(): AppointmentAvailableReservationDate? {
    // The elvis return inside the argument list leaves the whole function before the constructor
    // runs; the min and max times are passed through unchanged.
    return AppointmentAvailableReservationDate(
        date ?: return null,
        minTimeAvailableFrom,
        maxTimeAvailableTo
    )
}

/**
 * Null availables, reservations or drafts become empty lists, so consumers never see null
 * collections. Reservation and draft times are rebuilt as Joda DateTime in UTC from their epoch
 * milliseconds, so the instant is kept and only the zone is fixed; available times pass through
 * unchanged. RoomOnMapInfo is always created, with all coordinates null when the API omits it.
 */
fun RoomWithReservationModelApi.toDomain(): RoomWithReservation {
    // Each reservation and draft is converted on its own. A missing from or to time stays null
    // rather than dropping the entry, so the mapped lists keep the API's length and order. Scalar
    // room fields and startDate are copied as they are.
    return RoomWithReservation(
        roomId = roomId,
        seminarId = seminarId,
        roomNameOnRental = roomNameOnRental,
        rentLocationName = rentLocationName,
        avAvailable = avAvailable,
        numberOfSeats = numberOfSeats,
        roomImageUrl = roomImageUrl,
        bookRoomImageUrl = bookRoomImageUrl,
        bookRoomImageTabletUrl = bookRoomImageTabletUrl,
        ordinal = ordinal,
        reservationWebListImageUrl = reservationWebListImageUrl,
        reservationWebDetailsImageUrl = reservationWebDetailsImageUrl,
        roomMapImageUrl = roomMapImageUrl,
        allowToBookManyTimes = allowToBookManyTimes,
        roomReservationGroupId = roomReservationGroupId,
        floor = floor,
        roomOnMapInfo = RoomOnMapInfo(
            topLeftX = roomOnMapInfo?.topLeftX,
            topLeftY = roomOnMapInfo?.topLeftY,
            bottomRightX = roomOnMapInfo?.bottomRightX,
            bottomRightY = roomOnMapInfo?.bottomRightY,
            centerX = roomOnMapInfo?.centerX,
            centerY = roomOnMapInfo?.centerY,
        ),
        startDate = startDate,
        availables = availables?.map { available ->
            RoomIndexAvailable(
                fromDateTime = available.fromDateTime,
                toDateTime = available.toDateTime,
            )
        } ?: emptyList(),
        reservations = reservations?.map { reservation ->
            RoomIndexReservation(
                roomReservationUserId = reservation.roomReservationUserId,
                fromDateTime = reservation.fromDateTime?.let { date -> DateTime(date.time, DateTimeZone.UTC) },
                toDateTime = reservation.toDateTime?.let { date -> DateTime(date.time, DateTimeZone.UTC) },
                hostName = reservation.hostName,
                hostImage = reservation.hostImage,
                ownerUserId = reservation.ownerUserId,
                createdByUserID = reservation.createdByUserId,
                hostFirstName = reservation.hostFirstName,
                hostLastName = reservation.hostLastName
            )
        } ?: emptyList(),
        drafts = drafts?.map { draft ->
            RoomIndexReservationDraft(
                roomReservationDraftID = draft.roomReservationDraftID,
                ownerUserId = draft.ownerUserId,
                fromDateTime = draft.fromDateTime?.let { date -> DateTime(date.time, DateTimeZone.UTC) },
                toDateTime = draft.toDateTime?.let { date -> DateTime(date.time, DateTimeZone.UTC) },
                hostFirstName = draft.hostFirstName,
                hostLastName = draft.hostLastName,
                hostName = draft.hostName,
                hostImage = draft.hostImage,
                createdByUserID = draft.createdByUserID
            )
        } ?: emptyList()
    )
}

/**
 * Maps a reservation group list item and fills defaults for display fields only. The group and
 * seminar ids are copied with no default.
 */
fun RoomReservationGroupListItemModelApi.toDomain(): RoomReservationGroup {
    // A null name, imagePath or iPadImagePath becomes an empty string, and a null ordinal becomes
    // 0. For example, an item with name null and ordinal null maps to name "" and ordinal 0, and
    // an item with ordinal 3 keeps 3.
    return RoomReservationGroup(
        roomReservationGroupID = roomReservationGroupID,
        seminarID = seminarID,
        name = name ?: "",
        imagePath = imagePath ?: "",
        iPadImagePath = iPadImagePath ?: "",
        ordinal = ordinal ?: 0,
    )
}
