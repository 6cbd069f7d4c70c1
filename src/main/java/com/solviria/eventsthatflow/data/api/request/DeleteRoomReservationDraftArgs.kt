/*
 * Gson request body with a required draft ID and Reason; PhysicalMode and CopyToSeminarID default
 * to false and null.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class DeleteRoomReservationDraftArgs(
    @SerializedName("RoomReservationDraftID")
    val roomReservationDraftID: Long,
    @SerializedName("Reason")
    val reason: String,
    @SerializedName("PhysicalMode")
    val physicalMode: Boolean = false,
    @SerializedName("CopyToSeminarID")
    val copyToSeminarID: Long? = null
)
