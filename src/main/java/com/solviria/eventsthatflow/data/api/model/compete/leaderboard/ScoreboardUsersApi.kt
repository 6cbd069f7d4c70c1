/*
 * Gson model for a user scoreboard: the id, the list of wrapped user rows and a restriction
 * message that may be null.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

data class ScoreboardUsersApi(
    @SerializedName("ScoreboardID")
    val id: Long,
    @SerializedName("ScoreboardInfoList")
    val userRatings: List<ScoreboardUserRatingContainerApi>,

    @SerializedName("RestrictionMessage")
    val restrictionMessage: String?,
)
