/*
 * A team's rank and score on one scoreboard, identified by the pair of team_id and
 * team_scoreboard_id, both marked as key.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "scoreboard_team_rating")
data class ScoreboardTeamRatingEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(name = "team_rank") var rank: Int?,
        @field:StorIOSQLiteColumn(name = "team_score") var score: Int?,
        @field:StorIOSQLiteColumn(name = "team_id", key = true) var teamID: Long?,
        @field:StorIOSQLiteColumn(name = "team_scoreboard_id", key = true) var scoreboardID: Long?
) {
    /**
     * Not an annotated column, so StorIO never writes it, and rows read back leave it null until
     * it is set.
     */
    var team: ScoreboardTeamModelEntity? = null

    /**
     * Fills the stored fields through the primary constructor, then attaches the team model.
     */
    constructor(rank: Int?, score: Int?, teamID: Long?, scoreboardID: Long?, team: ScoreboardTeamModelEntity?) : this(rank, score, teamID, scoreboardID) {
        this.team = team
    }
}
