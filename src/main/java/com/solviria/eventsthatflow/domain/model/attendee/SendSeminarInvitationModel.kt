package com.solviria.eventsthatflow.domain.model.attendee

/**
 * An invitation to the event, with its text, sent by e-mail to each user.
 */
data class SendSeminarInvitationModel(
    val seminarId: Long,
    val text: String,
    val users: List<SendSeminarInvitationUserModel>
)
