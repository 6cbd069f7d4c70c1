/*
 * Request arguments naming a seminar, a team kind and a list of team entries for an ordinal
 * change.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * TeamKind is sent as "Regular" unless set.
 */
data class SeminarTeamChangeOrdinalArgs(
        @SerializedName("SeminarID")
        val seminarId: Long,
        @SerializedName("TeamKind")
        val teamKind: String = "Regular",
        @SerializedName("Teams")
        val teamsId: List<SeminarTeamChangeOrdinalModel>
)
