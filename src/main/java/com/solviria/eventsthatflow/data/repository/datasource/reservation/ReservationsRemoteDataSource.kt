/*
 * Adapts the seminar-location API service for room reservations into Singles. The two reads unwrap
 * returnValue with !!. The invite answer ignores the payload and reduces the envelope to a Boolean
 * by comparing resultCode with WebApiResultCode.SUCCESS, so a refusal by the server emits false
 * rather than an error. Transport failures still arrive as errors.
 */
package com.solviria.eventsthatflow.data.repository.datasource.reservation

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationCombinedModelApi
import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationItemCombinedModelApi
import com.solviria.eventsthatflow.data.api.request.RoomReservationResponseToRequestInviteArgs
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService

import io.reactivex.Single

/**
 * Appointments and appointment drafts from the server. A missing returnValue fails the stream.
 */
class ReservationsRemoteDataSource(private val apiService: SeminarLocationApiService) {

    /**
     * The arguments go to the service in the same order. A null ianaTimeZoneId or roomId is sent
     * as null, and forCurrentUser and includeCreatorTeams are forwarded as given, with no defaults
     * applied here.
     */
    fun getReservationCombined(
        seminarId: Long,
        forCurrentUser: Boolean,
        ianaTimeZoneId: String?,
        includeCreatorTeams: Boolean,
        roomId: Long?
    ): Single<RoomReservationCombinedModelApi> =
        apiService.getReservationsCombined(seminarId, forCurrentUser, ianaTimeZoneId, includeCreatorTeams, roomId)
            .map { it.returnValue!! }

    /**
     * The appointment (or draft) with the attendees who asked to be invited.
     */
    fun getReservationModel(roomReservationUserId: Long): Single<RoomReservationItemCombinedModelApi> =
        apiService.getReservationDraft(roomReservationUserId)
            .map { it.returnValue!! }

    /**
     * Answers a request to be invited; emits whether the server accepted the answer.
     */
    fun requestInviteAction(
        roomReservationUserId: Long,
        userId: Long,
        status: String,
        reason: String?,
        sendNotification: Boolean?
    ): Single<Boolean> =
        apiService.requestInviteAction(
            RoomReservationResponseToRequestInviteArgs(roomReservationUserId, userId, status, reason, sendNotification)
        ).map { it.resultCode == WebApiResultCode.SUCCESS.value }
}
