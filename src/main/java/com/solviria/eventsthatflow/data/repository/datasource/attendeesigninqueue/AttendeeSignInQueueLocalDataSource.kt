/*
 * Keeps a local queue of attendee sign-ins in SQLite through StorIO, and wraps each operation as
 * an Observable that emits one result. Queue items are inserted as whole objects, read back as one
 * unfiltered list, and deleted by the pair of attendee user id and room reservation user id. The
 * participation status is written to the attendee_users table, not to the queue table, through a
 * custom put resolver. The class does not tie the queue and user-table writes together, so callers
 * decide their order.
 */
package com.solviria.eventsthatflow.data.repository.datasource.attendeesigninqueue

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.solviria.eventsthatflow.data.entity.AttendeeSignInSyncQueueItemEntity

import io.reactivex.Observable

class AttendeeSignInQueueLocalDataSource(private val storIOSQLite: StorIOSQLite) {
    /**
     * Emits true only when StorIO reports an insert, so a put that ends up updating an existing
     * row emits false.
     */
    fun addAttendeeToSignInQueue(item: AttendeeSignInSyncQueueItemEntity): Observable<Boolean> {
        return storIOSQLite
                .put()
                .`object`(item)
                .prepare()
                .asRxSingle()
                .map { it.wasInserted() }
                .toObservable()
    }

    /**
     * A row is removed only when both ids match. If no row matches, the result is false rather
     * than an error, so deleting an item that is already gone is harmless.
     */
    fun deleteAttendeeFromSignInQueue(attendeeUserId: Long, roomReservationUserId: Long): Observable<Boolean> {
        return storIOSQLite
                .delete()
                .byQuery(
                        DeleteQuery.builder()
                                .table("attendee_sign_in_queue")
                                .where("attendee_user_id == ? AND appointment_room_reservation_user_id == ?")
                                .whereArgs(attendeeUserId, roomReservationUserId)
                                .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { it.numberOfRowsDeleted() > 0 }
    }

    /**
     * Returns every row in the queue with no filter or ordering, and an empty table gives an empty
     * list.
     */
    fun getAttendeesFromSyncQueue(): Observable<List<AttendeeSignInSyncQueueItemEntity>> {
        return storIOSQLite
                .get()
                .listOfObjects(AttendeeSignInSyncQueueItemEntity::class.java)
                .withQuery(
                        Query
                                .builder()
                                .table("attendee_sign_in_queue")
                                .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()
    }

    /**
     * The status is stored as a String here, while the remote data source sends an Int status.
     */
    fun updateAttendeeParticipationStatus(attendeeUserId: Long, roomReservationUserId: Long, status: String): Observable<Boolean> {
        val values = ContentValues()
        values.put("attendee_user_participation_status", status)

        return storIOSQLite
                .put()
                .contentValues(values)
                .withPutResolver(object : PutResolver<ContentValues>() {
                    // Runs a raw update instead of object mapping, then wraps the updated-row
                    // count as a result for attendee_users. wasUpdated is therefore true only when
                    // at least one row matched.
                    override fun performPut(storIOSQLite: StorIOSQLite, values: ContentValues) = PutResult.newUpdateResult(
                            storIOSQLite.lowLevel().update(
                                    UpdateQuery.builder()
                                            .table("attendee_users")
                                            .where("attendee_user_user_id=? AND attendee_user_reservation_user_id=?")
                                            .whereArgs(attendeeUserId, roomReservationUserId)
                                            .build(),
                                    values
                            ),
                            "attendee_users"
                    )
                })
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { it.wasUpdated() }
    }
}
