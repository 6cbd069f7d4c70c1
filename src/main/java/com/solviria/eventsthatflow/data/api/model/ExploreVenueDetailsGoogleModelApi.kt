/*
 * Wraps a place-details reply as a status string plus one result object, and the result stays null
 * if its key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsGoogleModelApi(
    @SerializedName("status") val status: String?,
    @SerializedName("result")
    val result: ExploreVenueDetailsGoogleModelApiResult?
)
