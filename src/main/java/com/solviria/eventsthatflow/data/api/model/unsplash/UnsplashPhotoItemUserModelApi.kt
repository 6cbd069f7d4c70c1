package com.solviria.eventsthatflow.data.api.model.unsplash

import com.google.gson.annotations.SerializedName

/** The photographer of an Unsplash photo. */
data class UnsplashPhotoItemUserModelApi(
    @SerializedName("id") val id: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("name") val name: String?
)
