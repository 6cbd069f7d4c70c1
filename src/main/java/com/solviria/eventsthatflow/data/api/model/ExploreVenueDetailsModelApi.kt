/*
 * Main venue-detail record, which ExploreVenueDetailsResponse decodes from its "venue" key.
 * Contact, location, price, tips and hours are nested objects, each decoded by its own model
 * class. Every field is nullable, so a sparse reply still parses.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsModelApi(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("contact") val contact: ExploreVenueContactModelApi?,
    @SerializedName("location") val location: ExploreVenueDetailLocationModelApi?,
    @SerializedName("price") val price: ExploreVenuePriceModelApi?,
    @SerializedName("url") val url: String?,
    @SerializedName("rating") val rating: Float?,
    @SerializedName("ratingSignals") val ratingSignals: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("tips") val tips: ExploreVenueDetailsTipsModelApi?,
    @SerializedName("categories") val titleCategories : List<ExploreVenueDetailsTitleCategoryModelApi>?,
    @SerializedName("hours") val hours: ExploreVenueDetailsHoursModelApi?
)
