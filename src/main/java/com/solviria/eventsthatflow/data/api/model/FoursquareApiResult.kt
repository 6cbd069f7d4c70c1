package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Foursquare's response envelope; the payload is under "response".
 */
data class FoursquareApiResult<T>(
    @SerializedName("response") val response: T?
)
