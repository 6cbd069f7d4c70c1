/*
 * Describes one invitee; id may be null, while the name and e-mail are required.
 */
package com.solviria.eventsthatflow.domain.model.attendee

data class SendSeminarInvitationUserModel(
    val id: Long?,
    val firstName: String,
    val lastName: String,
    val email: String
)
