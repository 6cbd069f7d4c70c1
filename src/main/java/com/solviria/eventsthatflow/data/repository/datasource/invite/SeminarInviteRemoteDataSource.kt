/*
 * Posts one invitation model through InviteApiService and reduces the reply to a Boolean.
 */
package com.solviria.eventsthatflow.data.repository.datasource.invite

import com.solviria.eventsthatflow.data.api.request.SendSeminarInvitationModelApi
import com.solviria.eventsthatflow.data.api.service.InviteApiService
import com.solviria.eventsthatflow.data.api.WebApiResultCode

import io.reactivex.Single

/**
 * Sends invitations to the event by e-mail; emits whether the server accepted them.
 */
class SeminarInviteRemoteDataSource(private val apiService: InviteApiService) {

    /**
     * Emits true only when resultCode equals the value of WebApiResultCode.SUCCESS; any other code
     * emits false. A failed request still fails the Single.
     */
    fun sendSeminarInvitation(invitation: SendSeminarInvitationModelApi): Single<Boolean> =
        apiService.sendSeminarInvitation(invitation)
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
}
