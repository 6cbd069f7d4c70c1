/*
 * Gson reads and writes these constants as the JSON strings "User" and "Team".
 */
package com.solviria.eventsthatflow.data.api.model.compete.leaderboard

import com.google.gson.annotations.SerializedName

enum class ScoreboardTypeApi {
    @SerializedName(value = "User")
    USER,

    @SerializedName(value = "Team")
    TEAM,
}
