/*
 * Declares a local sign-in queue and participation status updates on the local and remote sides.
 * Each entry is addressed by the pair of attendee user ID and room reservation user ID. The queued
 * items are read back as one list.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.AttendeeSignInSyncQueueItem
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import io.reactivex.Observable

interface AttendeeSignInQueueRepository {

    fun addAttendeeToLocalQueue(
        attendeeUserId: Long,
        roomReservationUserId: Long,
        status: RoomReservationParticipationStatus,
    ): Observable<Boolean>

    fun deleteAttendeeFromLocalQueue(
        attendeeUserId: Long,
        roomReservationUserId: Long
    ): Observable<Boolean>

    fun updateAttendeeParticipationStatusLocal(
        attendeeUserId: Long,
        roomReservationUserId: Long,
        status: RoomReservationParticipationStatus,
    ): Observable<Boolean>

    /**
     * Unlike the local update, the remote one also takes a nullable opt-in/out type, which callers
     * may pass as null.
     */
    fun updateAttendeeParticipationStatusRemote(
        attendeeUserId: Long,
        roomReservationUserId: Long,
        optInOutType: Int?,
        status: RoomReservationParticipationStatus,
    ): Observable<Boolean>

    fun getAttendeesFromSyncQueue(): Observable<List<AttendeeSignInSyncQueueItem>>

}
