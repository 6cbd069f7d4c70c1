/*
 * Gson model of an invited user's answer to an attendee request; all four fields are nullable, so
 * any key may be absent from the response.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AttendeeRequestInviteUserModelApi(
        @SerializedName("User") val user: UserApi?,
        @SerializedName("Status") val status: String?,
        @SerializedName("StatusUpdatedDate") val statusUpdatedDate: Date?,
        @SerializedName("DeclineReason") val declineReason: String?
)
