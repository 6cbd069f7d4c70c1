/*
 * Maps one place-search page: status, result list and next-page token, each left null when its key
 * is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class GooglePlaceSearchApiResult(
    @SerializedName("status") val status: String?,
    @SerializedName("next_page_token") val next_page_token: String?,
    @SerializedName("results") val results: List<ExploreCategoryGoogleModelApiResult>?,
)
