/*
 * Reads attendee draft users and attaches each one's UserEntity through a nested blocking query on
 * the users table. The performGet overrides store the StorIOSQLite in a per-thread slot before the
 * base query runs, so mapFromCursor on the same thread can read it back in getUser.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntity
import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.UserEntity

class AttendeeDraftUserModelEntityGetResolver : AttendeeDraftUserModelEntityStorIOSQLiteGetResolver() {

    // StorIOSQLite of the running performGet, used to load the related user
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()

    /**
     * Both overloads record the StorIOSQLite before delegating, so mapping works with either query
     * form; the slot is never cleared and keeps its value until the next get on this thread.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, rawQuery: RawQuery): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, rawQuery)
    }

    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }

    override fun mapFromCursor(
        storIOSQLite: StorIOSQLite,
        cursor: Cursor
    ): AttendeeDraftUserModelEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // A null _userID leaves user unchanged; otherwise user becomes null when no users row
        // matches or this thread has no stored StorIOSQLite.
        entity._userID?.let {
            entity.user = getUser(it)
        }

        return entity
    }

    /**
     * Reads the StorIOSQLite from the thread slot rather than from a parameter, so it returns null
     * if performGet never ran on this thread.
     */
    private fun getUser(_userID: Long): UserEntity? {
        if (storIOFromPerformGet.get() == null)
            return null

        return storIOFromPerformGet
            .get()
            ?.get()
            ?.`object`(UserEntity::class.java)
            ?.withQuery(
                Query.builder()
                    .table("users")
                    .where("user_userId = ?")
                    .whereArgs(_userID)
                    .build()
            )
            ?.prepare()
            ?.executeAsBlocking()
    }
}
