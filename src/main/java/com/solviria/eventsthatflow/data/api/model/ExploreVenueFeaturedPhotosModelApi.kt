/*
 * Featured-photo block of a venue, holding a reported count and the photo items themselves.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueFeaturedPhotosModelApi(
    @SerializedName("count") val count: Int?,
    @SerializedName("items")
    val items: List<ExploreVenuePhotoModelApi>?
)
