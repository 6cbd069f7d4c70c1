/*
 * Pairs a room reservation with its draft form, a current-user flag and its invite requests as one
 * Gson-mapped JSON record.
 */
package com.solviria.eventsthatflow.data.api.model.reservation

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.AttendeeRequestInviteUserModelApi
import com.solviria.eventsthatflow.data.api.model.RoomReservationModelApi

/**
 * Either reservation part may be null, but the flag and the invite list are declared non-null.
 */
data class RoomReservationItemCombinedModelApi(
    @SerializedName("DraftReservation")
    val draftReservation: RoomReservationDraftModelApi?,
    @SerializedName("Reservation")
    val reservation: RoomReservationModelApi?,
    @SerializedName("ForCurrentUser")
    val forCurrentUser: Boolean,
    @SerializedName("RequestInvites")
    val requestInvites: List<AttendeeRequestInviteUserModelApi>
)
