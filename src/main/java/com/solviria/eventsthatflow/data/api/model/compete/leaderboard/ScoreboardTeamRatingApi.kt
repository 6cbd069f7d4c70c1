/*
 * Gson model pairing a team's rank and score, with the team itself one level deeper under
 * Team.Team.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardTeamRatingApi(
    @SerializedName("Rank")
    val rank: Int,
    @SerializedName("Score")
    val score: Int,
    @SerializedName("Team")
    val team: ScoreboardTeamModelContainerApi
)
