/*
 * Gson serializes these four mutable fields under the capitalized keys from SerializedName, so the
 * JSON names do not follow the Kotlin property names.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class RoomReservationUpdateSingleAttendeeArgs(
    @SerializedName("StatusID")
    var statusID: Int,

    @SerializedName("UserID")
    var userID: Long,

    @SerializedName("ReservationUserID")
    var reservationUserID: Long,

    @SerializedName("CheckAvailability")
    var CheckAvailability: Boolean
)
