package com.solviria.eventsthatflow.data.api.model.unsplash

import com.google.gson.annotations.SerializedName

/** The sizes Unsplash serves a photo in. */
data class UnsplashPhotoItemUrlsModelApi(
    @SerializedName("raw") val raw: String?,
    @SerializedName("full") val full: String?,
    @SerializedName("regular") val regular: String?,
    @SerializedName("small") val small: String?,
    @SerializedName("thumb") val thumb: String?
)
