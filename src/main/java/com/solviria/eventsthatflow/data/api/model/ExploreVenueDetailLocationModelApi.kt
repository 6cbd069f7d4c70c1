/*
 * Venue address and coordinates, with lat and lng kept as strings; Gson also reads numeric JSON
 * values into them as text.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailLocationModelApi(
    @SerializedName("address") val address: String?,
    @SerializedName("lat") val lat: String?,
    @SerializedName("lng") val lng: String?
)
