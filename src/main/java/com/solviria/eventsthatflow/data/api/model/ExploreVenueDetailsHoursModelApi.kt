/*
 * Venue hours, made of a status text plus timeframes that each pair days with rendered open times.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsHoursModelApi(
    @SerializedName("status") val status: String?,
    @SerializedName("timeframes")
    val timeframes: List<ExploreVenueDetailsTimeframeModelApi>?
)
