/*
 * Defines the SQLite table of scoreboard teams, one row per team id, with its CREATE_TABLE
 * statement built from the names in Column.
 */
package com.solviria.eventsthatflow.data.database.contract

object ScoreboardTeamModelContract{
    const val TABLE_NAME = "scoreboard_team_model"
    object Request{
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.ID} INTEGER PRIMARY KEY, " +
                "${Column.NAME} TEXT, " +
                "${Column.DESCRIPTION} TEXT, " +
                "${Column.COMPETE_ICON} TEXT, " +
                "${Column.USERS_COUNT} INTEGER" +
                ")"
    }
    object Column{
        const val ID = "scoreboard_team_model_id"
        const val NAME = "scoreboard_team_model_name"
        const val DESCRIPTION = "scoreboard_team_model_description"
        const val COMPETE_ICON = "scoreboard_team_model_compete_icon"
        const val USERS_COUNT = "scoreboard_team_model_users_count"
    }
}
