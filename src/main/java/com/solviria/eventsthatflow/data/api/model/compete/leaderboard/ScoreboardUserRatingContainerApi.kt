/*
 * Gson wrapper: each entry in a user scoreboard's list holds its row under "ScoreboardInfo".
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardUserRatingContainerApi(
    @SerializedName("ScoreboardInfo")
    val scoreboardItem: ScoreboardUserRatingApi
)
