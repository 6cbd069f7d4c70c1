package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy "FixedHeightStill" rendition; Giphy sends every value as a string. */
data class FixedHeightStillGiphyApi(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
)
