package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy "FixedHeightDownsampled" rendition; Giphy sends every value as a string. */
data class FixedHeightDownsampledGiphyApi(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
    @SerializedName("size") val size: String?,
    @SerializedName("webp") val webp: String?,
    @SerializedName("webp_size") val webpSize: String?,
)
