/*
 * Deletes a scoreboard-users entity and its rating children by running the inherited delete and
 * then handing each entry of userRatings to the injected rating delete resolver on the same
 * StorIOSQLite.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.users

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResolver
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.solviria.eventsthatflow.data.entity.ScoreboardUserRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardUsersEntityStorIOSQLiteDeleteResolver

class ScoreboardUsersEntityDeleteResolver(
        private val userRatingDeleteResolver: DeleteResolver<ScoreboardUserRatingEntity>
) : ScoreboardUsersEntityStorIOSQLiteDeleteResolver() {

    override fun performDelete(
            storIOSQLite: StorIOSQLite,
            `object`: ScoreboardUsersEntity
    ): DeleteResult {

        val deleteResult = super.performDelete(storIOSQLite, `object`)

        // Children come from the in-memory list, not from a query, so only ratings present in it
        // are handed over; an empty list deletes none.
        `object`.userRatings.forEach {
            userRatingDeleteResolver.performDelete(storIOSQLite, it)
        }
        // Only the parent's result is returned, and the child DeleteResults are dropped.
        return deleteResult
    }
}
