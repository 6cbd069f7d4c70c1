/*
 * Pairs an activity item with its parameters string, and either may be absent from the JSON.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class QuestionActivityItemApi(
    @SerializedName("ActivityParams")
    val activityParams: String?,
    @SerializedName("ActivityItem")
    val activityItem: ActivityItemApi?
)
