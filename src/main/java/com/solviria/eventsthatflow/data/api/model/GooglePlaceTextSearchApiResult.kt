/*
 * Maps one text-search page with the same three nullable fields as the place-search result,
 * reusing its result item type.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class GooglePlaceTextSearchApiResult(
    @SerializedName("status") val status: String?,
    @SerializedName("next_page_token") val next_page_token: String?,
    @SerializedName("results") val results: List<ExploreCategoryGoogleModelApiResult>?
)
