package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy "FixedWidth" rendition; Giphy sends every value as a string. */
data class FixedWidthGiphyApi(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
    @SerializedName("size") val size: String?,
    @SerializedName("mp4") val mp4: String?,
    @SerializedName("mp4_size") val mp4Size: String?,
    @SerializedName("webp") val webp: String?,
    @SerializedName("webp_size") val webpSize: String?,
)
