/*
 * A single item of a group, wrapping one venue under the venue key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryGroupItemModelApi(
    @SerializedName("venue")
    val venue: ExploreVenueModelApi?
)
