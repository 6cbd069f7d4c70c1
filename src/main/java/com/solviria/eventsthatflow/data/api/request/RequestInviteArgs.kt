/*
 * Request body carrying user IDs and a reason, tied to a RoomReservationUserID.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so a caller can change them after construction.
 */
data class RequestInviteArgs(
        @SerializedName("RoomReservationUserID")
        var roomReservationUserID: Long,
        @SerializedName("UserIDs")
        var userIDs: List<Long>,
        @SerializedName("Reason")
        var reason: String
)
