/*
 * Saves an attendee draft user and then, when one is present, its attached UserEntity through a
 * UserEntityStorIOSQLitePutResolver that the class creates itself.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntity
import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.UserEntityStorIOSQLitePutResolver

class AttendeeDraftUserModelEntityPutResolver : AttendeeDraftUserModelEntityStorIOSQLitePutResolver() {

    private val userEntityPutResolver = UserEntityStorIOSQLitePutResolver()

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        `object`: AttendeeDraftUserModelEntity
    ): PutResult {
        // The draft row is written before the user, and only the draft's PutResult is returned;
        // the user write's result is dropped.
        val result = super.performPut(storIOSQLite, `object`)

        if (`object`.user != null) {
            `object`.user?.let { userEntityPutResolver.performPut(storIOSQLite, it) }
        }

        return result
    }
}
