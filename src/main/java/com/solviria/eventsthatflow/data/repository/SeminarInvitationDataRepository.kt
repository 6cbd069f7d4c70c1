/*
 * Sends a seminar invitation by mapping the domain model to its API form and returning the remote
 * source's Single<Boolean> unchanged, with no local storage or retry.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.SendSeminarInvitationModelApiMapper
import com.solviria.eventsthatflow.data.repository.datasource.invite.SeminarInviteRemoteDataSource
import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationModel
import com.solviria.eventsthatflow.domain.repository.SeminarInvitationRepository

import io.reactivex.Single

class SeminarInvitationDataRepository(private val seminarInvitationRemoteDataSource: SeminarInviteRemoteDataSource)
    : SeminarInvitationRepository {

    override fun sendSeminarInvitation(params: SendSeminarInvitationModel): Single<Boolean> {
        // The mapping runs at call time, not on subscription, so a mapper exception reaches the
        // caller directly.
        return seminarInvitationRemoteDataSource.sendSeminarInvitation(
                SendSeminarInvitationModelApiMapper.mapToApi(params))
    }

}
