/*
 * Fetches the attendee check-in configuration for one seminar, room reservation user and event
 * from the remote data source, and converts each emitted API object to the domain model with
 * AttendeeCheckInConfigMapper.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.AttendeeCheckInConfigMapper
import com.solviria.eventsthatflow.data.repository.datasource.attendeecheckinconfig.AttendeeCheckInConfigRemoteDataSource
import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig
import com.solviria.eventsthatflow.domain.repository.AttendeeCheckInConfigRepository

import io.reactivex.Observable

class AttendeeCheckInConfigDataRepository(private val remoteDataSource: AttendeeCheckInConfigRemoteDataSource) : AttendeeCheckInConfigRepository {

    override fun getAttendeeCheckInConfig(seminarId: Long, roomReservationUserId: Long, eventId: Long): Observable<AttendeeCheckInConfig> {
        // The mapper runs once per emission, so an error from the remote call reaches subscribers
        // unchanged.
        return remoteDataSource.getAttendeeSignInConfig(seminarId, roomReservationUserId, eventId)
            .map { AttendeeCheckInConfigMapper.mapApiToDomain(it) }
    }
}
