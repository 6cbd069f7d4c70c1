package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy "FixedHeightSmallStill" rendition; Giphy sends every value as a string. */
data class FixedHeightSmallStillGiphyApi(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
)
