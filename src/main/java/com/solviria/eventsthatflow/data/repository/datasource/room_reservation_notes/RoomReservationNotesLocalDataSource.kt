/*
 * Caches the notes of one appointment in SQLite through StorIO, keyed by the reservation id
 * column. Reading filters the notes table by that id. Saving deletes the rows for that id and puts
 * the new list inside one transaction, then chains into the same read, so callers receive the rows
 * as stored rather than their input list.
 */
package com.solviria.eventsthatflow.data.repository.datasource.room_reservation_notes

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.database.contract.RoomReservationNoteModelContract
import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntity

import io.reactivex.Single

/**
 * The notes of an appointment as last stored.
 */
class RoomReservationNotesLocalDataSource(private val storIOSQLite: StorIOSQLite) {

    /**
     * One-shot read: it emits once, gives an empty list when no notes match, and does not follow
     * later changes.
     */
    fun getRoomReservationNotes(roomReservationUserId: Long): Single<List<RoomReservationNoteModelEntity>> =
        storIOSQLite.get()
            .listOfObjects(RoomReservationNoteModelEntity::class.java)
            .withQuery(Query.builder()
                .table(RoomReservationNoteModelContract.TABLE_NAME)
                .where("${RoomReservationNoteModelContract.Column.ROOM_RESERVATION_ID} = ?")
                .whereArgs(roomReservationUserId)
                .build())
            .prepare()
            .asRxSingle()

    /**
     * Replaces the stored notes of the appointment, then reads them back.
     */
    fun saveNotesAndReturn(notes: List<RoomReservationNoteModelEntity>, roomReservationUserId: Long): Single<List<RoomReservationNoteModelEntity>> =
        Single.fromCallable {
            // The transaction keeps the delete and the put together: if either throws, finally
            // ends the transaction without the success mark and the old notes come back.
            storIOSQLite.lowLevel().beginTransaction()
            try {
                storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder()
                        .table(RoomReservationNoteModelContract.TABLE_NAME)
                        .where("${RoomReservationNoteModelContract.Column.ROOM_RESERVATION_ID} = ?")
                        .whereArgs(roomReservationUserId)
                        .build())
                    .prepare()
                    .executeAsBlocking()
                // Notes are put as given, so a note carrying another reservation id is stored but
                // does not appear in the read that follows.
                storIOSQLite.put().objects(notes).prepare().executeAsBlocking()
                storIOSQLite.lowLevel().setTransactionSuccessful()
            } finally {
                storIOSQLite.lowLevel().endTransaction()
            }
        }.flatMap { getRoomReservationNotes(roomReservationUserId) }
}
