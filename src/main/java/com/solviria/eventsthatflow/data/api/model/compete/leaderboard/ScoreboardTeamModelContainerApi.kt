/*
 * Unwraps the JSON object under the key Team into a ScoreboardTeamModelApi.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardTeamModelContainerApi(
    @SerializedName("Team")
    val team: ScoreboardTeamModelApi
)
