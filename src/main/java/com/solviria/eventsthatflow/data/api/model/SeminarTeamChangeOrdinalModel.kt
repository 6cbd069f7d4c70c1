/*
 * Wraps one team ID, sent under the TeamID key, for SeminarTeamChangeOrdinalArgs.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarTeamChangeOrdinalModel(
        @SerializedName("TeamID")
        val id: Long
)
