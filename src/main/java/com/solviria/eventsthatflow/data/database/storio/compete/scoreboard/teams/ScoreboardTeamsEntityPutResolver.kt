/*
 * Writes a scoreboard-teams row through the inherited put, then writes each entry of its
 * teamRatings through the injected rating put resolver. The returned PutResult covers only the
 * parent row.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntityStorIOSQLitePutResolver

class ScoreboardTeamsEntityPutResolver(
    private val teamRatingPutResolver: PutResolver<ScoreboardTeamRatingEntity>
) : ScoreboardTeamsEntityStorIOSQLitePutResolver() {
    override fun performPut(storIOSQLite: StorIOSQLite, `object`: ScoreboardTeamsEntity): PutResult {
        val result = super.performPut(storIOSQLite, `object`)

        // An empty teamRatings list writes nothing more, and ratings already in the table but
        // absent from the list are left as they are.
        `object`.teamRatings.forEach {
            teamRatingPutResolver.performPut(storIOSQLite, it)
        }

        return result
    }
}
