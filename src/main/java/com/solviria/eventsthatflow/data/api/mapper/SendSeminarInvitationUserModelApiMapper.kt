/*
 * Converts one domain invitee into its API request form, field for field.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.request.SendSeminarInvitationUserModelApi
import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationUserModel

object SendSeminarInvitationUserModelApiMapper {
    /**
     * The domain id is sent as userID, and the other three fields keep their names.
     */
    fun mapToApi(model: SendSeminarInvitationUserModel) = SendSeminarInvitationUserModelApi(
        userID = model.id,
        email = model.email,
        firstName = model.firstName,
        lastName = model.lastName
    )
}
