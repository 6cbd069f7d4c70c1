/*
 * Reads a scoreboard-users entity and fills in its ratings. mapFromCursor lets the inherited
 * mapping build the entity from the current row, then, when it has an id, runs a second blocking
 * query for the matching scoreboard_user_rating rows. Each rating row is mapped by the injected
 * rating get resolver, so any nested lookups it does happen per row inside this call.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntityStorIOSQLiteGetResolver

class ScoreboardUsersEntityGetResolver(
        private val userRatingGetResolver: GetResolver<ScoreboardUserRatingEntity>
): ScoreboardUsersEntityStorIOSQLiteGetResolver() {

    override fun mapFromCursor(
            storIOSQLite: StorIOSQLite,
            cursor: Cursor
    ): ScoreboardUsersEntity {

        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // Without an id nothing is fetched, and userRatings keeps whatever the inherited mapping
        // gave it.
        entity.id?.let { id ->
            entity.userRatings = fetchUsersWithRating(storIOSQLite, id)
        }

        return entity
    }

    /**
     * Returns ratings whose user_scoreboard_id equals the given id, highest user_score first; the
     * query does not fix the order among equal scores. !! throws if the blocking get yields null.
     */
    private fun fetchUsersWithRating(
            storIOSQLite: StorIOSQLite,
            scoreboardID: Long
    ): List<ScoreboardUserRatingEntity> {
        return storIOSQLite.get()
                .listOfObjects(ScoreboardUserRatingEntity::class.java)
                .withQuery(
                        Query.builder()
                                .table("scoreboard_user_rating")
                                .where("user_scoreboard_id = ?")
                                .orderBy("user_score DESC")
                                .whereArgs(scoreboardID)
                                .build()
                )
                .withGetResolver(userRatingGetResolver)
                .prepare()
                .executeAsBlocking()!!
    }
}
