/*
 * Updates a room reservation participation status remotely first and then mirrors it locally. The
 * local update runs only after the remote side reports success, so the local copy is never changed
 * for a rejected update.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.update_attendee_participation.UpdateAttendeeParticipationLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.update_attendee_participation.UpdateAttendeeParticipationRemoteDataSource
import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs
import com.solviria.eventsthatflow.domain.repository.UpdateRoomReservationParticipationStatusRepository
import io.reactivex.Observable

class UpdateRoomReservationParticipationStatusDataRepository(

        private val localDataSource: UpdateAttendeeParticipationLocalDataSource,
        private val remoteDataSource: UpdateAttendeeParticipationRemoteDataSource

): UpdateRoomReservationParticipationStatusRepository {

    /**
     * Remote errors are not caught here and reach the subscriber as they are.
     */
    override fun updateRoomReservationParticipationStatus(args: RoomReservationUpdateParticipationStatusArgs): Observable<Boolean> {
        return remoteDataSource.updateAttendeeParticipationStatus(args).flatMap {
            // When the remote side returns true, the local update's Observable becomes the result,
            // so its emissions replace the remote true.
            if (it) {
                 localDataSource.updateAttendeeParticipationStatus(args)
            } else {
                // When the remote side returns false, false is emitted and the local source is
                // left alone.
                Observable.just(it)
            }
        }
    }

}
