/*
 * Gson model for a team scoreboard: maps the JSON keys to an id, a list of team rating containers
 * and a restriction message that may be null.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardTeamsApi(
    @SerializedName("ScoreboardID")
    val id: Long,
    @SerializedName("ScoreboardByTeamInfoList")
    val teamRatings: List<ScoreboardTeamRatingContainerApi>,

    @SerializedName("RestrictionMessage")
    val restrictionMessage: String?,
)
