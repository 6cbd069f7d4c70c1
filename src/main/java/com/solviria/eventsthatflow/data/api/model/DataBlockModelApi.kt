/*
 * Groups a summary, an icon and a list of data points read from JSON.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Keys here are lower-case, and a missing data key leaves the list null.
 */
data class DataBlockModelApi(
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("data")
    val data: List<DataPointModelApi>?
)
