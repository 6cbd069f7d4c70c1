/*
 * Wraps a place-details response: a status plus a result whose type T the caller picks.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class GooglePlaceDetailsApiResult<T>(
    @SerializedName("status") val status: String?,
    @SerializedName("result") val result: T?,
)
