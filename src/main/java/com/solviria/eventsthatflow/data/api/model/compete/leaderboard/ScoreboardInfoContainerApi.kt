/*
 * Gson wrapper that unpacks the Scoreboards JSON array into scoreboard models.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardInfoContainerApi(
    @SerializedName("Scoreboards")
    val scoreboards: List<ScoreboardInfoApi>
)
