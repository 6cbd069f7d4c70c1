/*
 * Saves a scoreboard rating, then, if it carries a user object, saves that user through the
 * injected user put resolver; only the rating's PutResult is returned.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users.userrating

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.UserEntity

class ScoreboardUserRatingEntityPutResolver(
        private val userPutResolver: PutResolver<UserEntity>
): ScoreboardUserRatingEntityStorIOSQLitePutResolver() {

    override fun performPut(
            storIOSQLite: StorIOSQLite,
            `object`: ScoreboardUserRatingEntity
    ): PutResult {

        val putResult = super.performPut(storIOSQLite, `object`)

        // The user is written after the rating, and its PutResult is discarded.
        `object`.user?.also {
            userPutResolver.performPut(storIOSQLite, it)
        }

        return putResult
    }
}
