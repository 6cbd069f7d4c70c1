/*
 * Deletes a team rating row and then, when the rating holds a team object, deletes that team
 * through the injected team delete resolver, so deleting a rating cascades one level down to its
 * team.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams.teamrating

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResolver
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamModelEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntityStorIOSQLiteDeleteResolver

class ScoreboardTeamRatingEntityDeleteResolver(
    private val teamDeleteResolver: DeleteResolver<ScoreboardTeamModelEntity>
) : ScoreboardTeamRatingEntityStorIOSQLiteDeleteResolver() {
    override fun performDelete(storIOSQLite: StorIOSQLite, `object`: ScoreboardTeamRatingEntity): DeleteResult {
        val resultRating = super.performDelete(storIOSQLite, `object`)
        // A rating whose team object is null deletes no team row, even if teamID is set, and the
        // team deletion's result is not returned.
        if (`object`.team != null) {
            teamDeleteResolver.performDelete(storIOSQLite, `object`.team!!)
        }
        return resultRating
    }
}
