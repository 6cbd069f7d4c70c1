/*
 * Maps a scoreboard rating row and attaches the user it refers to. The inherited mapping builds
 * the entity, then a blocking lookup in the users table by userID fills entity.user through the
 * injected user get resolver. The lookup runs once per mapped row, so a list of n ratings costs n
 * extra queries.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users.userrating

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.UserEntity

class ScoreboardUserRatingEntityGetResolver(
        private val userGetResolver: GetResolver<UserEntity>
): ScoreboardUserRatingEntityStorIOSQLiteGetResolver() {

    override fun mapFromCursor(
            storIOSQLite: StorIOSQLite,
            cursor: Cursor
    ): ScoreboardUserRatingEntity {

        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // A null userID skips the lookup and leaves user as the inherited mapping set it.
        entity.userID?.let { userID ->
            entity.user = fetchUser(storIOSQLite, userID)
        }

        return entity
    }

    /**
     * !! throws a NullPointerException when no users row has user_userId equal to userId, which
     * aborts the mapping of this row.
     */
    private fun fetchUser(
            storIOSQLite: StorIOSQLite,
            userId: Long
    ): UserEntity {
        return storIOSQLite.get()
                .`object`(UserEntity::class.java)
                .withQuery(
                        Query.builder()
                                .table("users")
                                .where("user_userId = ?")
                                .whereArgs(userId)
                                .build()
                )
                .withGetResolver(userGetResolver)
                .prepare()
                .executeAsBlocking()!!
    }
}
