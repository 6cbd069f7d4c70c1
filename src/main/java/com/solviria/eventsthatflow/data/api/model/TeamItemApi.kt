/*
 * Describes one team in a seminar, with its ordinal, responsible user, compete icon and member
 * list. Every scalar field is nullable, so callers must null-check each one before use.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class TeamItemApi(
    @SerializedName("SeminarID")
    val seminarId: Long?,
    @SerializedName("TeamID")
    val teamId: Long?,
    @SerializedName("TeamName")
    val teamName: String?,
    @SerializedName("TeamOrdinal")
    val teamOrdinal: Int?,
    @SerializedName("ResponsibleUserID")
    val responsibleUserID: Long?,
    @SerializedName("CompeteIcon")
    val competeIcon: String?,
    @SerializedName("Users")
    val users: List<UserModelApi>
)
