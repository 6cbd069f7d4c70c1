/*
 * Maps one rentable room's JSON, with Gson binding each property to the capitalized key in its
 * @SerializedName annotation.
 */
package com.solviria.eventsthatflow.data.api.model.reservation

import com.google.gson.annotations.SerializedName

/**
 * Only roomId is non-null and required; every other field is nullable and defaults to null.
 */
data class RoomReservationForRentModelApi(
    @SerializedName("RoomID")
    val roomId: Long,
    @SerializedName("Floor")
    val floor: Int? = null,
    @SerializedName("RoomNameOnRental")
    val roomNameOnRental: String? = null,
    @SerializedName("BookRoomImageUrl")
    val bookRoomImageUrl: String? = null,
    @SerializedName("BookRoomImageTabletUrl")
    val bookRoomImageTabletUrl: String? = null,
    @SerializedName("RoomImageUrl")
    val roomImageUrl: String? = null,
    @SerializedName("RoomReservationGroupID")
    val roomReservationGroupId: Long? = null,
    @SerializedName("NumberOfSeats")
    val numberOfSeats: Int? = null,
    @SerializedName("AVAvailable")
    val avAvailable: Boolean? = null
)
