/*
 * Models one competition team read from JSON by Gson, with each capitalized JSON key mapped to a
 * property. Team members arrive nested under "Users", each one wrapped in a UserWrapApi.
 */
package com.solviria.eventsthatflow.data.api.model.compete.teams

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.UserApi

/**
 * The responsible user is carried twice: as a numeric ID and as an optional full object.
 */
data class CompeteTeamApi(
        @SerializedName("SeminarID")
        val seminarID: Long,
        @SerializedName("TeamID")
        val teamID: Long,
        @SerializedName("TeamName")
        val teamName: String,
        @SerializedName("MOTTO")
        val motto: String?,
        @SerializedName("TeamOrdinal")
        val teamOrdinal: Int,
        @SerializedName("ResponsibleUserID")
        val responsibleUserID: Int,
        @SerializedName("ResponsibleUser")
        val responsibleUser: UserApi?,
        @SerializedName("CompeteIcon")
        val competeIcon: String? = null,
        @SerializedName("Users")
        val wrappedUsers: List<UserWrapApi> = emptyList()
)
