/*
 * Request body carrying a room reservation user ID and a user ID, both required non-null Longs.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class ReSendInvitationForAttendeeArgs(
    @SerializedName("RoomReservationUserID")
    val roomReservationUserID: Long,
    @SerializedName("UserID")
    val userID: Long
)
