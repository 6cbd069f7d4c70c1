/*
 * Top of the explore response: the query text, a total result count, and groups that nest items
 * and venues.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryModelApi(
    @SerializedName("query") val query: String?,
    @SerializedName("totalResults") val totalResults: Int?,
    @SerializedName("groups") val groups: List<ExploreCategoryGroupModelApi>?
)
