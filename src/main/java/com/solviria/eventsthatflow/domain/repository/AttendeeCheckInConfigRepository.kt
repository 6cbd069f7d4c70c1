/*
 * Declares one lookup of the attendee check-in configuration, keyed jointly by seminar, room
 * reservation user and event IDs.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig
import io.reactivex.Observable

interface AttendeeCheckInConfigRepository {

    fun getAttendeeCheckInConfig(
        seminarId: Long,
        roomReservationUserId: Long,
        eventId: Long
    ): Observable<AttendeeCheckInConfig>
}
