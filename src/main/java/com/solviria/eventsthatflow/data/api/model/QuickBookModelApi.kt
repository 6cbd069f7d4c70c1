/*
 * Gson model pairing a room with a booking window; the Date fields parse using the Gson instance's
 * configured date format.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class QuickBookModelApi(
    @SerializedName("Room")
    val room: RoomWithReservationModelApi?,
    @SerializedName("FromDate")
    val fromDate: Date?,
    @SerializedName("ToDate")
    val toDate: Date?
)
