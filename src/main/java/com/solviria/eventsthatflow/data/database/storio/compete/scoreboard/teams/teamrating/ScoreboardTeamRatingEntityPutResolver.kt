/*
 * Writes a team rating row through the inherited put and then, if the rating holds a team object,
 * writes that team through the injected team put resolver.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams.teamrating

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamModelEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntityStorIOSQLitePutResolver

class ScoreboardTeamRatingEntityPutResolver(
    private val teamModelPutResolver: PutResolver<ScoreboardTeamModelEntity>
) : ScoreboardTeamRatingEntityStorIOSQLitePutResolver() {
    override fun performPut(storIOSQLite: StorIOSQLite, `object`: ScoreboardTeamRatingEntity): PutResult {
        val result = super.performPut(storIOSQLite, `object`)
        // Only the rating row's PutResult is returned, and a null team writes no team row whatever
        // teamID holds.
        if (`object`.team != null) {
            teamModelPutResolver.performPut(storIOSQLite, `object`.team!!)
        }
        return result
    }
}
