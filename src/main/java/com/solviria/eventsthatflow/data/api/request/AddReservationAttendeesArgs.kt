package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Adds attendees to a reservation: seminar users by user id, company customers by their ids.
 */
data class AddReservationAttendeesArgs(
        @SerializedName("RoomReservationUserID")
        val roomReservationUserId: Long,
        @SerializedName("UserIDs")
        val userIds: List<Long>,
        @SerializedName("EhUserIDs")
        val ehUserIds: List<Long>,
        @SerializedName("DisableSendNotifications")
        val disableSendNotifications: Boolean
)
