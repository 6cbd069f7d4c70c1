/*
 * Saves a note with its last-modifying user, writing the user first and then the note through the
 * generated resolver.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.UserEntityStorIOSQLitePutResolver

/**
 * The user resolver can be passed in; by default each instance creates its own.
 */
class RoomReservationNoteModelEntityPutResolver (
        val userPutResolver: UserEntityStorIOSQLitePutResolver = UserEntityStorIOSQLitePutResolver()

): RoomReservationNoteModelEntityStorIOSQLitePutResolver() {
    override fun performPut(storIOSQLite: StorIOSQLite, entity: RoomReservationNoteModelEntity): PutResult {

        val lastModifiedUser = entity.lastModifiedUser
        if (lastModifiedUser != null){
            userPutResolver.performPut(storIOSQLite, lastModifiedUser)
        }

        // Only the note's PutResult is returned, and a note with no user writes just itself.
        return super.performPut(storIOSQLite, entity)
    }

}
