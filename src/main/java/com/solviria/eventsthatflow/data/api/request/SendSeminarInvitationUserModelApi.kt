/*
 * Describes one invitee inside the Invitations list of SendSeminarInvitationModelApi.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Only userID may be null; Kotlin callers must always give first name, last name and email.
 */
data class SendSeminarInvitationUserModelApi
(
    @SerializedName("UserID")
        val userID: Long?,
    @SerializedName("FirstName")
        val firstName: String,
        @SerializedName("LastName")
        val lastName: String,
        @SerializedName("Email")
        val email: String
)
