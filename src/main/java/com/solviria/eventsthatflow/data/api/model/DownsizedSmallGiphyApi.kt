package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy "DownsizedSmall" rendition; Giphy sends every value as a string. */
data class DownsizedSmallGiphyApi(
    @SerializedName("mp4") val mp4: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
    @SerializedName("mp4_size") val mp4Size: String?,
)
