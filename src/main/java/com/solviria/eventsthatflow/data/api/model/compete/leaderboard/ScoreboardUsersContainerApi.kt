/*
 * Outer Gson wrapper that reads "ScoreboardInfoData" as a ScoreboardUsersApi.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardUsersContainerApi(
    @SerializedName("ScoreboardInfoData")
    val scoreboardInfo: ScoreboardUsersApi
)
