/*
 * One user review inside a place-details result. Its rating is a whole number, unlike the Float
 * rating on the result itself, and time is read straight from JSON as an Int.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsGoogleModelApiResultReviews(
    @SerializedName("author_name") val author_name: String?,
    @SerializedName("author_url") val author_url: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("profile_photo_url") val profile_photo_url: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("relative_time_description") val relative_time_description: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("time") val time: Int?
)
