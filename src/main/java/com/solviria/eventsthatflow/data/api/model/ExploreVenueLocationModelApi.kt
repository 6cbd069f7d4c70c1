/*
 * Location of an explored venue, carrying only its distance as a Float.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueLocationModelApi(
    @SerializedName("distance") val distance: Float?
)
