/*
 * Has the same shape as the plain reservation model, without the team lists and with an added
 * IsAllowedForEdit flag. That flag is a nullable Boolean, so callers must handle null as well as
 * true and false.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class RoomReservationModelWithEditAllowedApi(

        @SerializedName("IsAllowedForEdit")
        val isAllowedForEdit: Boolean?,

        @SerializedName("RoomReservationUser")
        val roomReservationUser: RoomReservationUserModelApi?,

        @SerializedName("Room")
        val room: RoomWithReservationModelApi?,

        @SerializedName("User")
        val user: UserApi?,

        @SerializedName("Creator")
        val creator: UserApi?
)
