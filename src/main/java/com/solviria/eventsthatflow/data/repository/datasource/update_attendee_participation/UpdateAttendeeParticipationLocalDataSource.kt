/*
 * Marks one attendee row in the local attendee_users table as participated. It does this through a
 * StorIO put with a custom resolver that issues a plain UPDATE. The row is matched by the attendee
 * user id and the reservation user id from args. The status written is always the fixed text
 * Participated, whatever status args carries. The outcome is emitted once as a Boolean and logged.
 */
package com.solviria.eventsthatflow.data.repository.datasource.update_attendee_participation

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable

class UpdateAttendeeParticipationLocalDataSource constructor(private val storeIO: StorIOSQLite) {

    fun updateAttendeeParticipationStatus(args: RoomReservationUpdateParticipationStatusArgs): Observable<Boolean> {

        val values = ContentValues().apply {
            put("attendee_user_participation_status", "Participated")
        }

        // The resolver only updates and never inserts, so when no row matches, nothing is written
        // and the emitted value is false.
        return storeIO.put()
            .contentValues(values)
            .withPutResolver(object : PutResolver<ContentValues>() {
                override fun performPut(
                    storIOSQLite: StorIOSQLite,
                    values: ContentValues
                ): PutResult {
                    // The row count from the low-level update becomes the PutResult, tagged with
                    // the attendee_users table name.
                    return PutResult.newUpdateResult(
                        storIOSQLite.lowLevel().update(
                            UpdateQuery.builder()
                                .table("attendee_users")
                                .where("attendee_user_user_id=? AND attendee_user_reservation_user_id=?")
                                .whereArgs(
                                    args.attendeeUserId,
                                    args.roomReservationUserId
                                )
                                .build(),
                            values
                        ),
                        "attendee_users"
                    )
                }
            })
            .prepare()
            .asRxSingle()
            .toObservable()
            .map {
                // True only when at least one row changed; an id pair with no matching row gives 0
                // rows and so false.
                return@map it.wasUpdated()
            }.doOnNext { wasUpdated ->
                L.d("SYNC_QUEUE: update attendee(id=${args.attendeeUserId}) status in attendee table result=$wasUpdated")
            }
    }
}
