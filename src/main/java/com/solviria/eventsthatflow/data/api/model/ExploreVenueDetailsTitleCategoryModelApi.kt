/*
 * One category of a venue detail, reduced to its name.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsTitleCategoryModelApi(
    @SerializedName("name") val name: String?
)
