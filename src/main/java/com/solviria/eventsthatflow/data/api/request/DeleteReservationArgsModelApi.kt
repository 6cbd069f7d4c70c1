/*
 * Gson request body carrying RoomReservationUserId and an optional Reason; a plain class, so no
 * data-class equals or copy.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

class DeleteReservationArgsModelApi(
        @SerializedName("RoomReservationUserId") val roomReservationUserId: Long,
        @SerializedName("Reason") val reason: String?
)
