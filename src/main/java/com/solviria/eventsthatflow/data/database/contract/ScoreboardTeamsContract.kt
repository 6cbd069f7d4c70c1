/*
 * Defines the SQLite table holding one restriction message per scoreboard id, with
 * Request.CREATE_TABLE built from the names in Column.
 */
package com.solviria.eventsthatflow.data.database.contract

object ScoreboardTeamsContract{
    const val TABLE_NAME = "scoreboard_teams"

    object Request{
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.ID} INTEGER PRIMARY KEY, " +
                "${Column.RESTRICTION_MESSAGE} TEXT" +
                ")"
    }
    object Column{
        const val ID = "teams_scoreboard_id"
        const val RESTRICTION_MESSAGE = "teams_scoreboard_restriction_message"
    }
}
