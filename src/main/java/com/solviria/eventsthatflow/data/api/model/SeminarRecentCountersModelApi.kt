/*
 * Holds two activity-feed counts read by Gson from JSON, each defaulting to zero.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarRecentCountersModelApi(
    @SerializedName("ActivityFeedCount")
    val feedCount: Int = 0,
    @SerializedName("CompanyActivityFeedCount")
    val companyFeedCount: Int = 0
)
