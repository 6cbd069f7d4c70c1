/*
 * Top-level search response holding a status string, attribution strings and a list of result
 * entries, all nullable.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryGoogleModelApi(
    @SerializedName("html_attributions")
    val html_attributions: List<String>?,
    @SerializedName("results")
    val results: List<ExploreCategoryGoogleModelApiResult>?,
    @SerializedName("status")
    val status: String?
)
