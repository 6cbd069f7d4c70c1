/*
 * Keeps a local queue of attendee sign-in changes and sends participation status to the remote
 * service. Queue reads and local writes go to the local data source, while
 * updateAttendeeParticipationStatusRemote goes to the remote one. The two sides encode status
 * differently: locally as a text label, remotely as the enum position. Queue entities read back
 * are converted to domain items by AttendeeSignInSyncQueueItemDataMapper.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.AttendeeSignInSyncQueueItemEntity
import com.solviria.eventsthatflow.data.entity.mapper.AttendeeSignInSyncQueueItemDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.attendeesigninqueue.AttendeeSignInQueueLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.attendeesigninqueue.AttendeeSignInQueueRemoteDataSource
import com.solviria.eventsthatflow.domain.model.AttendeeSignInSyncQueueItem
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.repository.AttendeeSignInQueueRepository

import io.reactivex.Observable

class AttendeeSignInQueueDataRepository(private val localDataSource: AttendeeSignInQueueLocalDataSource,
                                        private val remoteDataSource: AttendeeSignInQueueRemoteDataSource) : AttendeeSignInQueueRepository {

    override fun getAttendeesFromSyncQueue(): Observable<List<AttendeeSignInSyncQueueItem>> {
        return localDataSource.getAttendeesFromSyncQueue()
                .map { AttendeeSignInSyncQueueItemDataMapper.mapList(it) }
    }

    override fun addAttendeeToLocalQueue(attendeeUserId: Long, roomReservationUserId: Long, status: RoomReservationParticipationStatus): Observable<Boolean> {
        // The entity stores the status as its text label, the same label
        // updateAttendeeParticipationStatusLocal writes, so queued and updated items use one
        // format.
        return localDataSource.addAttendeeToSignInQueue(AttendeeSignInSyncQueueItemEntity(attendeeUserId, roomReservationUserId, getParticipationStatusString(status)))
    }

    override fun deleteAttendeeFromLocalQueue(attendeeUserId: Long, roomReservationUserId: Long): Observable<Boolean> {
        return localDataSource.deleteAttendeeFromSignInQueue(attendeeUserId, roomReservationUserId)
    }

    override fun updateAttendeeParticipationStatusRemote(attendeeUserId: Long, roomReservationUserId: Long, optInOutType: Int?, status: RoomReservationParticipationStatus): Observable<Boolean> {
        // status.ordinal sends the constant's declaration position, so the first declared constant
        // becomes 0 and reordering RoomReservationParticipationStatus changes what the remote side
        // receives; optInOutType is forwarded even when null.
        return remoteDataSource.updateAttendeeParticipationStatus(attendeeUserId, roomReservationUserId, optInOutType, status.ordinal)
    }

    override fun updateAttendeeParticipationStatusLocal(attendeeUserId: Long, roomReservationUserId: Long, status: RoomReservationParticipationStatus): Observable<Boolean> {
        return localDataSource.updateAttendeeParticipationStatus(attendeeUserId, roomReservationUserId, getParticipationStatusString(status))
    }

    private fun getParticipationStatusString(status: RoomReservationParticipationStatus): String {
        val statusString: String
        // Every constant must have a branch, because statusString is assigned only inside the
        // when; a new enum constant without a branch leaves it unassigned and the file stops
        // compiling.
        when (status) {
            RoomReservationParticipationStatus.NOT_SET -> statusString = "NotSet"
            RoomReservationParticipationStatus.NO_SHOW -> statusString = "NoShow"
            RoomReservationParticipationStatus.PARTICIPATED -> statusString = "Participated"
        }
        return statusString
    }
}
