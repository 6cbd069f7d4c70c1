/*
 * Reads a reservation note and fills in its last-modifying user. The generated resolver first maps
 * the cursor's columns, and then a second query loads that user from the users table by id.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.UserEntity

class RoomReservationNoteModelEntityGetResolver: RoomReservationNoteModelEntityStorIOSQLiteGetResolver() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): RoomReservationNoteModelEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // Runs one blocking query for each note mapped, on the same StorIOSQLite, matching
        // user_userId to lastModifiedUserId. If no user row matches, StorIO returns null and the
        // field stays null.
        entity.lastModifiedUser =
                storIOSQLite
                        .get()
                        .`object`(UserEntity::class.java)
                        .withQuery(
                                Query
                                        .builder()
                                        .table("users")
                                        .where("user_userId = ?")
                                        .whereArgs(entity.lastModifiedUserId)
                                        .build()
                        )
                        .prepare()
                        .executeAsBlocking()


        return entity
    }

}
