package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy "DownsizedMedium" rendition; Giphy sends every value as a string. */
data class DownsizedMediumGiphyApi(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
    @SerializedName("size") val size: String?,
)
