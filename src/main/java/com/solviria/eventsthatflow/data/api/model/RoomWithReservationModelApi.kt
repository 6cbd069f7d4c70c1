/*
 * Holds one room as read from JSON by Gson: its fixed details (name, location, seats, floor, image
 * links, map info) together with the time-based data attached to it, namely the available slots,
 * the reservations and the drafts. Each @SerializedName key names the JSON field that fills the
 * property below it. Nothing here checks or transforms data, so any rule linking slots,
 * reservations and drafts lies with the code that reads these lists.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.reservation.RoomIndexReservationDraftModelApi
import java.util.Date

/**
 * A plain class rather than a data class, so two instances compare by identity and have no copy.
 * The three lists are nullable, so a missing JSON key gives null rather than an empty list, and
 * callers must handle both cases. roomId is a non-null Long, so a response without RoomID leaves
 * it at 0 instead of null.
 */
class RoomWithReservationModelApi(
    @SerializedName("RoomID") val roomId: Long,
    @SerializedName("SeminarId") val seminarId: Long?,
    @SerializedName("RoomNameOnRental") val roomNameOnRental: String?,
    @SerializedName("RentLocationName") val rentLocationName: String?,
    @SerializedName("AVAvailable") val avAvailable: Boolean?,
    @SerializedName("NumberOfSeats") val numberOfSeats: Int?,
    @SerializedName("RoomImageUrl") val roomImageUrl: String?,
    @SerializedName("BookRoomImageUrl") val bookRoomImageUrl: String?,
    @SerializedName("BookRoomImageTabletUrl") val bookRoomImageTabletUrl: String,
    @SerializedName("Ordinal") val ordinal: Int?,
    @SerializedName("ReservationWebListImageUrl") val reservationWebListImageUrl: String?,
    @SerializedName("ReservationWebDetailsImageUrl") val reservationWebDetailsImageUrl: String?,
    @SerializedName("RoomMapImageUrl") val roomMapImageUrl: String?,
    @SerializedName("AllowToBookManyTimes") val allowToBookManyTimes: Boolean?,
    @SerializedName("RoomReservationGroupID") val roomReservationGroupId: Long?,
    @SerializedName("Floor") val floor: Int?,
    @SerializedName("RoomOnMapInfo") val roomOnMapInfo: RoomOnMapInfoApi?,
    @SerializedName("StartDate") val startDate: Date?,
    @SerializedName("Availables") val availables: List<RoomIndexAvailableModelApi>?,
    @SerializedName("Reservations") val reservations: List<RoomIndexReservationModelApi>?,
    @SerializedName("Drafts") val drafts: List<RoomIndexReservationDraftModelApi>?
) {
}
