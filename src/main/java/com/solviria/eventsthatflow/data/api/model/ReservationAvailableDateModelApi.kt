/*
 * One available reservation day: Gson reads Date into java.util.Date, while the minimum and
 * maximum times stay unparsed strings.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class ReservationAvailableDateModelApi(
    @SerializedName("Date")
    val date: Date?,
    @SerializedName("MinTimeAvailableFrom")
    val minTimeAvailableFrom: String?,
    @SerializedName("MaxTimeAvailableTo")
    val maxTimeAvailableTo: String?
)
