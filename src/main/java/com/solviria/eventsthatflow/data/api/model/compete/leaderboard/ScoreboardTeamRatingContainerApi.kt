/*
 * Top-level wrapper for the rating under ScoreboardByTeamInfo, so a team's name is reached through
 * scoreBoardInfo.team.team.name.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardTeamRatingContainerApi(
    @SerializedName("ScoreboardByTeamInfo")
    val scoreBoardInfo: ScoreboardTeamRatingApi
)
