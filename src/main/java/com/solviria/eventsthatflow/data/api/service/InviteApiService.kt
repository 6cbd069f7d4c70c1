/*
 * Posts a seminar invitation as a JSON body and gets back an ApiResult<Unit> with no payload.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.request.SendSeminarInvitationModelApi
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface InviteApiService {

    @POST("Invite/SendSeminarInvitation")
    fun sendSeminarInvitation(@Body json: SendSeminarInvitationModelApi): Single<ApiResult<Unit>>
}
