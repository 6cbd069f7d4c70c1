package com.solviria.eventsthatflow.data.api.model.unsplash

import com.google.gson.annotations.SerializedName

/** A page of Unsplash search results. */
data class UnsplashSearchResultModelApi(
    @SerializedName("total") val total: Int,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("results") val results: List<UnsplashPhotoItemModelApi>
)
