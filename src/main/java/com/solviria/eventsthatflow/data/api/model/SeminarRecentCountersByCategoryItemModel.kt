/*
 * One category's recent count; the category ID may be null, the count cannot.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarRecentCountersByCategoryItemModel(
    @SerializedName("ActivityFeedCategoryID")
    val feedCategoryID: Long?,
    @SerializedName("Count")
    val count: Int
)
