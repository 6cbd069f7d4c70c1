/*
 * Summary of one venue in an explore listing: id, name, rating, distance through location,
 * featured photos and categories. Categories is the only property declared with a non-nullable
 * Kotlin type.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueModelApi(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("rating") val rating: Float?,
    @SerializedName("location") val location: ExploreVenueLocationModelApi?,
    @SerializedName("featuredPhotos")
    val featuredPhotos: ExploreVenueFeaturedPhotosModelApi?,
    @SerializedName("categories")
    val categories: List<ExploreVenueCategoryModelApi>
)
