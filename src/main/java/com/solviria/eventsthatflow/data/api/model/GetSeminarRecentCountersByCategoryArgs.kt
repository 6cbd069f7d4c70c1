package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * One category and the date to count its posts from; a null category means the general feed.
 */
data class GetSeminarRecentCountersByCategoryArgs(
    @SerializedName("ActivityFeedCategoryID") val feedCategoryID: Long?,
    @SerializedName("DateFrom") val dateFrom: String
)
