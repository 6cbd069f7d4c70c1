/*
 * Maps each scoreboard-teams row from the cursor and fills its teamRatings with a blocking query
 * of the scoreboard_team_rating table, mapped by the injected rating get resolver. This runs one
 * extra query for each mapped row that has an id.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.scoreboard.teams

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamRatingEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntity
import com.solviria.eventsthatflow.data.entity.ScoreboardTeamsEntityStorIOSQLiteGetResolver

class ScoreboardTeamsEntityGetResolver(
    private val teamRatingGetResolver: GetResolver<ScoreboardTeamRatingEntity>
) : ScoreboardTeamsEntityStorIOSQLiteGetResolver() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): ScoreboardTeamsEntity {
        val result = super.mapFromCursor(storIOSQLite, cursor)
        // A row with a null id keeps whatever teamRatings the inherited mapping gave it.
        if (result.id != null)
            result.teamRatings = fetchTeamsWithRating(storIOSQLite, result.id!!)
        return result
    }

    /**
     * Ratings are matched on team_scoreboard_id and sorted by team_score, highest first. For
     * example, scores 10, 30, 20 come back as 30, 20, 10, and no match yields an empty list.
     */
    private fun fetchTeamsWithRating(
        storIOSQLite: StorIOSQLite,
        scoreboardID: Long
    ): List<ScoreboardTeamRatingEntity> = storIOSQLite.get()
        .listOfObjects(ScoreboardTeamRatingEntity::class.java)
        .withQuery(
            Query.builder().table("scoreboard_team_rating")
                .where("team_scoreboard_id=?")
                .orderBy("team_score DESC")
                .whereArgs(scoreboardID)
                .build()
        )
        .withGetResolver(teamRatingGetResolver)
        .prepare()
        .executeAsBlocking()!!
}
