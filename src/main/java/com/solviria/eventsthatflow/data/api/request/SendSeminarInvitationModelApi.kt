/*
 * Gson request body for inviting people to one seminar, with one shared invite text.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * No field here is nullable, so callers must supply all three.
 */
data class SendSeminarInvitationModelApi
(
    @SerializedName("SeminarID")
        val seminarID: Long,
    @SerializedName("InviteText")
        val inviteText: String,
    @SerializedName("Invitations")
        val invitations: List<SendSeminarInvitationUserModelApi>
)
