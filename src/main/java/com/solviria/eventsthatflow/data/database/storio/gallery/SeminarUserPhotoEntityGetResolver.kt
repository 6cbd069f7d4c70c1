/*
 * Maps a seminar user photo row from a cursor, then attaches its user with a second blocking query
 * on the users table that goes through the injected user resolver. The base class fills the photo
 * fields first, so entity.userID is set before the nested query uses it.
 */
package com.solviria.eventsthatflow.data.database.storio.gallery

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.SeminarUserPhotoEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserPhotoEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.UserEntity

class SeminarUserPhotoEntityGetResolver(
    private val userGetResolver: GetResolver<UserEntity>
) : SeminarUserPhotoEntityStorIOSQLiteGetResolver() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): SeminarUserPhotoEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // The !! makes mapping throw when no users row has user_userId equal to userID, so every
        // photo row needs its user stored.
        entity.user = storIOSQLite
            .get()
            .`object`(UserEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("users")
                    .where("user_userId = ?")
                    .whereArgs(entity.userID)
                    .build()
            )
            .withGetResolver(userGetResolver)
            .prepare()
            .executeAsBlocking()!!

        return entity
    }
}
