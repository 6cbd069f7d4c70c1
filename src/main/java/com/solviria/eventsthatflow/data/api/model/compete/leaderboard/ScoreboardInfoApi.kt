/*
 * Gson model of one scoreboard, read from the JSON keys named in each annotation. Only the id,
 * name and type are non-null, displayOrder arrives as a string rather than a number, and
 * callToAction nests a CallToActionModelApi object.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardInfoApi(
    @SerializedName("ScoreboardID")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("ScoreboardInfo")
    val info: String?,
    @SerializedName("DisplayOrder")
    val displayOrder: String?,
    @SerializedName("ImageUrl")
    val imageUrl: String?,
    @SerializedName("ScoreboardType")
    val scoreboardType: ScoreboardTypeApi,
    @SerializedName("CallToAction")
    val callToAction: CallToActionModelApi?
)
