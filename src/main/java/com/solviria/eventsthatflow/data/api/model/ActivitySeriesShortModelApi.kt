/*
 * Maps a short view of an activity series from JSON through Gson. Both fields are nullable, so
 * either key may be absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class ActivitySeriesShortModelApi(
    @SerializedName("ActivitySeriesID") val activitySeriesId: Long?,
    @SerializedName("Name") val name: String?,
)
