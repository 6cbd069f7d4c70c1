/*
 * Gson model that joins a reservation's booking details with its room, the booked user and the
 * creator. It also holds each of those two users' team IDs as lists of Long, and every property is
 * nullable.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class RoomReservationModelApi(

        @SerializedName("RoomReservationUser")
        val roomReservationUser: RoomReservationUserModelApi?,

        @SerializedName("Room")
        val room: RoomWithReservationModelApi?,

        @SerializedName("User")
        val user: UserApi?,

        @SerializedName("Creator")
        val creator: UserApi?,

        @SerializedName("UserTeams")
        val userTeams: List<Long>?,

        @SerializedName("CreatorTeams")
        val creatorTeams: List<Long>?
)
