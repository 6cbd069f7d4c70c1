/*
 * Gson wrapper that reads the "ScoreboardByTeamData" object as a ScoreboardTeamsApi.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardTeamsContainerApi(
    @SerializedName("ScoreboardByTeamData")
    val scoreboardItem: ScoreboardTeamsApi
)
