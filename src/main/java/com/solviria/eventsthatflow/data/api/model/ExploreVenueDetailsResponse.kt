/*
 * Root of a venue-details reply, whose single "venue" key holds the whole detail record.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsResponse(
    @SerializedName("venue")
    val exploreVenueDetailsModelApi: ExploreVenueDetailsModelApi
)
