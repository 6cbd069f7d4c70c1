/*
 * Gson model for a call to action: a required name, with an optional link and optional UTC start
 * and end times.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CallToActionModelApi(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Url")
    val url: String?,
    @SerializedName("StartDateTimeUTC")
    val startDateTimeUTC: Date?,
    @SerializedName("EndDateTimeUTC")
    val endDateTimeUTC: Date?
)
