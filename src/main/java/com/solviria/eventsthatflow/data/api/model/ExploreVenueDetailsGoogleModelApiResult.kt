/*
 * Result object of a place-details reply, with each property bound to its snake_case JSON key so
 * the Kotlin names match the wire names. Every property is nullable, so a missing key leaves null
 * instead of failing the parse. Geometry, opening hours and photos reuse the
 * ExploreCategoryGoogleModelApi types, and the reviews list uses
 * ExploreVenueDetailsGoogleModelApiResultReviews.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsGoogleModelApiResult(
    @SerializedName("formatted_address") val formatted_address: String?,
    @SerializedName("formatted_phone_number") val formatted_phone_number: String?,
    @SerializedName("geometry") val geometry: ExploreCategoryGoogleModelApiGeometry?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("international_phone_number") val international_phone_number: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("long_name") val long_name: String?,
    @SerializedName("opening_hours") val opening_hours: ExploreCategoryGoogleModelApiOpeningHours?,
    @SerializedName("photos") val photos: List<ExploreCategoryGoogleModelApiPhotos>?,
    @SerializedName("place_id") val place_id: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("price_level") val price_level: Int?,
    @SerializedName("rating") val rating: Float?,
    @SerializedName("types") val types: List<String>?,
    @SerializedName("url") val url: String?,
    @SerializedName("website") val website: String?,
    @SerializedName("reviews")
    val reviews: List<ExploreVenueDetailsGoogleModelApiResultReviews>?
)
