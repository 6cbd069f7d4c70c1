/*
 * Compact team reference holding ID, name and compete icon, all declared non-null, with
 * value-based equality.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class TeamShortModelApi(
    @SerializedName("TeamID")
    val teamId: Long,
    @SerializedName("TeamName")
    val teamName: String,
    @SerializedName("CompeteIcon")
    val competeIcon: String
)
