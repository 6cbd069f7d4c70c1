/*
 * Gson request body pairing RoomReservationUserID with UserID; both are non-null Longs.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class DeleteReservationAttendeeArgs(
        @SerializedName("RoomReservationUserID")
        val roomReservationUserID: Long,
        @SerializedName("UserID")
        val userID: Long
)
