/*
 * Request body naming the seminar and user IDs for a personal teleconference.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class StartPersonalTeleconferenceArgs(
    @SerializedName("SeminarID") val seminarID: Long?,
    @SerializedName("ToUsersIds") val toUsersIds: List<Long>
)
