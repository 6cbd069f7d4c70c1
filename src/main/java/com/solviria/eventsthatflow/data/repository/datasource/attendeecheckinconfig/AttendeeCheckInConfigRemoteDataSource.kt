/*
 * Fetches an attendee's check-in configuration from the seminar API for one seminar, room
 * reservation and event, and emits only the response's returnValue.
 */
package com.solviria.eventsthatflow.data.repository.datasource.attendeecheckinconfig

import com.solviria.eventsthatflow.data.api.model.AttendeeCheckInConfigModelApi
import com.solviria.eventsthatflow.data.api.service.SeminarApiService

import io.reactivex.Observable

class AttendeeCheckInConfigRemoteDataSource(private val apiService: SeminarApiService) {
    /**
     * A null returnValue fails the !! unwrap, so subscribers get an error rather than an emission.
     */
    fun getAttendeeSignInConfig(seminarId: Long, roomReservationUserId: Long, eventId: Long): Observable<AttendeeCheckInConfigModelApi> = apiService.getAttendeeCheckInConfig(seminarId, roomReservationUserId, eventId)
            .map { it.returnValue!! }
            .toObservable()
}
