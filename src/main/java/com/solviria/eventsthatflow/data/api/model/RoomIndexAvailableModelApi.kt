/*
 * Span of room availability as two nullable dates, from and to, read by Gson.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class RoomIndexAvailableModelApi(
    @SerializedName("FromDateTime")
    val fromDateTime: Date?,
    @SerializedName("ToDateTime")
    val toDateTime: Date?
)
