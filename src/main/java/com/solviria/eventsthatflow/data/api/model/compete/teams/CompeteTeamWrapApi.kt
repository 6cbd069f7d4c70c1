/*
 * Wraps a single team under the JSON key "TeamItem".
 */
package com.solviria.eventsthatflow.data.api.model.compete.teams

import com.google.gson.annotations.SerializedName

data class CompeteTeamWrapApi(
        @SerializedName("TeamItem")
        val teamItem: CompeteTeamApi
)
