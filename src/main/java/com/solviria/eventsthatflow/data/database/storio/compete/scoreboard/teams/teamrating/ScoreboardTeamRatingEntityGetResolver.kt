/*
 * Maps a team rating row from the cursor and, when it carries a teamID, loads the matching team
 * with a blocking single-object query of scoreboard_team_model, mapped by the injected team get
 * resolver.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams.teamrating

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamModelEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntityStorIOSQLiteGetResolver

class ScoreboardTeamRatingEntityGetResolver(
    private val teamModelGetResolver: GetResolver<ScoreboardTeamModelEntity>
) : ScoreboardTeamRatingEntityStorIOSQLiteGetResolver() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): ScoreboardTeamRatingEntity {
        val teamRating = super.mapFromCursor(storIOSQLite, cursor)
        // With a null teamID, team keeps whatever the inherited mapping set.
        if (teamRating.teamID != null)
            teamRating.team = fetchTeam(storIOSQLite, teamRating.teamID!!)
        return teamRating
    }

    /**
     * Matches scoreboard_team_model_id against teamID. When no row matches, the query returns null
     * and team is set to null.
     */
    private fun fetchTeam(storIOSQLite: StorIOSQLite, teamID: Long): ScoreboardTeamModelEntity? = storIOSQLite.get()
        .`object`(ScoreboardTeamModelEntity::class.java)
        .withQuery(
            Query.builder().table("scoreboard_team_model")
                .where("scoreboard_team_model_id = ?")
                .whereArgs(teamID)
                .build()
        )
        .withGetResolver(teamModelGetResolver)
        .prepare()
        .executeAsBlocking()
}
