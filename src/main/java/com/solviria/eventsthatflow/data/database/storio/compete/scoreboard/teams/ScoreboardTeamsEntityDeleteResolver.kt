/*
 * Deletes a scoreboard-teams row, then deletes each rating in its teamRatings list through the
 * injected rating delete resolver. Only the parent row's DeleteResult is returned.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResolver
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntityStorIOSQLiteDeleteResolver

class ScoreboardTeamsEntityDeleteResolver(
    private val teamRatingDeleteResolver: DeleteResolver<ScoreboardTeamRatingEntity>
) : ScoreboardTeamsEntityStorIOSQLiteDeleteResolver() {
    override fun performDelete(storIOSQLite: StorIOSQLite, `object`: ScoreboardTeamsEntity): DeleteResult {
        val result = super.performDelete(storIOSQLite, `object`)
        // Only ratings present on the object are removed, so an object mapped without its ratings
        // leaves their rows in the table.
        `object`.teamRatings.forEach {
            teamRatingDeleteResolver.performDelete(storIOSQLite, it)
        }
        return result
    }
}
