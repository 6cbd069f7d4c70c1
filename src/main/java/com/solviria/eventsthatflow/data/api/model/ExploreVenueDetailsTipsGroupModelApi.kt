/*
 * A group of tips, where the JSON "items" array is loaded into tipsList as an ArrayList.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsTipsGroupModelApi(
    @SerializedName("items") val tipsList: ArrayList<ExploreVenueDetailsTipModelApi>
)
