/*
 * One user's row on a scoreboard: rank, score, user and a details URL that may be null, all read
 * by Gson from capitalised JSON keys.
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.UserApi

data class ScoreboardUserRatingApi(
    @SerializedName("Rank")
    val rank: Int,
    @SerializedName("Score")
    val score: Int,
    @SerializedName("User")
    val user: UserApi,
    @SerializedName("DetailsUrl")
    val detailsUrl: String?,
)
