/*
 * Sends an attendee's participation status for a room reservation to the seminar location API, and
 * reduces the response to a success flag.
 */
package com.solviria.eventsthatflow.data.repository.datasource.attendeesigninqueue

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService

import io.reactivex.Observable

/**
 * Arguments are passed by name, so attendeeUserId becomes userId. optInOutType may be null and is
 * passed through unchanged.
 */
class AttendeeSignInQueueRemoteDataSource(private val apiService: SeminarLocationApiService) {
    /**
     * Any resultCode other than zero maps to false rather than an error; no signature image is
     * sent.
     */
    fun updateAttendeeParticipationStatus(attendeeUserId: Long, roomReservationUserId: Long, optInOutType: Int?, status: Int): Observable<Boolean> =
            apiService.updateRoomReservationAttendeeParticipationStatus(
                    roomReservationUserId = roomReservationUserId,
                    userId = attendeeUserId,
                    participationStatus = status,
                    signatureFile = null,
                    optInOutType = optInOutType
            )
                    .map { it.resultCode == WebApiResultCode.SUCCESS.value }
}
