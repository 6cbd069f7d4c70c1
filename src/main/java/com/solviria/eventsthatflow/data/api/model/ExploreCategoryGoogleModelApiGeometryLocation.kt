/*
 * Latitude and longitude of a result, as nullable doubles read from the lat and lng keys.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryGoogleModelApiGeometryLocation(
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lng")
    val lng: Double?
)
