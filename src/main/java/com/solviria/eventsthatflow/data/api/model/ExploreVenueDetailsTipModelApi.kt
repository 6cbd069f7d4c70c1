/*
 * A single tip, holding its text and its author; the author carries a photo object.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsTipModelApi(
    @SerializedName("text") val text: String?,
    @SerializedName("user") val user: ExploreVenueDetailsTipUserModelApi?
)
