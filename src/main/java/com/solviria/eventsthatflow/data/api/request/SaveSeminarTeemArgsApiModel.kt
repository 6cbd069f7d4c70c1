/*
 * Gson request body for saving a seminar team, where teamId and motto may be null and teamKind is
 * Regular unless the caller passes another kind.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class SaveSeminarTeemArgsApiModel(
    @SerializedName("TeamID") val teamId: Long?,
    @SerializedName("TeamKind") val teamKind: String = "Regular",
    @SerializedName("SeminarID") val seminarId: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("MOTTO") val motto: String?,
    @SerializedName("UserIds") val userIds: List<Long>,
    @SerializedName("ResponsibleUser") val responsibleUser: ResponsibleUserEditModelApi?
)
