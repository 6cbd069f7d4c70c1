/*
 * Defines the SQLite table of team scores. Its key of team id plus scoreboard id allows one score
 * and rank per team on each scoreboard, so a team on two scoreboards takes two rows.
 */
package com.solviria.eventsthatflow.data.database.contract

object ScoreboardTeamRatingContract{
    const val TABLE_NAME = "scoreboard_team_rating"

    object Request{
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.TEAM_ID} INTEGER, " +
                "${Column.SCOREBOARD_ID} INTEGER, " +
                "${Column.SCORE} INTEGER, " +
                "${Column.RANK} INTEGER, " +
                "PRIMARY KEY(${Column.TEAM_ID}, ${Column.SCOREBOARD_ID})" +
                ")"
    }

    object Column{
        const val TEAM_ID = "team_id"
        const val SCOREBOARD_ID = "team_scoreboard_id"
        const val SCORE = "team_score"
        const val RANK = "team_rank"
    }
}
