/*
 * Gson model of a scoreboard team keyed by its version id. Unlike ScoreboardInfoApi, every field
 * here is declared non-null, including the description and the icon.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardTeamModelApi (
    @SerializedName("TeamVersionID")
    val teamVersionId: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("CompeteIcon")
    val competeIcon: String,
    @SerializedName("UsersCount")
    val usersCount: Int
)
