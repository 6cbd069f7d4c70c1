package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy "Preview" rendition; Giphy sends every value as a string. */
data class PreviewGiphyApi(
    @SerializedName("mp4") val mp4: String?,
    @SerializedName("mp4_size") val mp4Size: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
)
