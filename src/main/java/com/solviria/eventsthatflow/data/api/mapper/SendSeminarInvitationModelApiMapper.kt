/*
 * Builds the seminar invitation request from the domain model, handing each invited user to
 * SendSeminarInvitationUserModelApiMapper.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.request.SendSeminarInvitationModelApi
import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationModel

object SendSeminarInvitationModelApiMapper {
    /**
     * Invitations keep the order of params.users, and an empty users list yields an empty
     * invitations list.
     */
    fun mapToApi(params: SendSeminarInvitationModel) = SendSeminarInvitationModelApi(
        seminarID = params.seminarId,
        inviteText = params.text,
        invitations = params.users.map { SendSeminarInvitationUserModelApiMapper.mapToApi(it) }
    )
}
