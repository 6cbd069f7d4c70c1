package com.solviria.eventsthatflow.data.api.model.unsplash

import com.google.gson.annotations.SerializedName

/** One photo of the Unsplash photos or search endpoints. */
data class UnsplashPhotoItemModelApi(
    @SerializedName("id") val id: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("urls") val urls: UnsplashPhotoItemUrlsModelApi,
    @SerializedName("user") val user: UnsplashPhotoItemUserModelApi
)
