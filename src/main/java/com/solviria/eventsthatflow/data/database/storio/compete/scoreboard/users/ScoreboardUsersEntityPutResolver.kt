/*
 * Saves a scoreboard-users entity and its ratings: the inherited put runs first, then every entry
 * of userRatings is written through the injected rating put resolver on the same StorIOSQLite.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntityStorIOSQLitePutResolver

class ScoreboardUsersEntityPutResolver(
        private val usersPutResolver: PutResolver<ScoreboardUserRatingEntity>
): ScoreboardUsersEntityStorIOSQLitePutResolver() {

    override fun performPut(
            storIOSQLite: StorIOSQLite,
            `object`: ScoreboardUsersEntity
    ): PutResult {

        val putResult = super.performPut(storIOSQLite, `object`)

        // Ratings are put after the parent and their PutResults are dropped, so only the parent's
        // result reaches the caller.
        `object`.userRatings.forEach {
            usersPutResolver.performPut(storIOSQLite, it)
        }

        return putResult
    }
}
