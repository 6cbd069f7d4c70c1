/*
 * One hours timeframe: a days label plus the open-time entries that apply to those days.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsTimeframeModelApi(
    @SerializedName("days") val days: String?,
    @SerializedName("open") val open: List<ExploreVenueDetailsTimeframeOpenModelApi>
)
