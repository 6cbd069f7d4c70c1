/*
 * Holds the scoreboard_users table name, its two column names and the SQL that creates it.
 */
package com.solviria.eventsthatflow.data.database.contract

object ScoreboardUsersContract {
    const val TABLE_NAME: String = "scoreboard_users"

    object Column {
        const val ID: String = "users_scoreboard_id"
        const val RESTRICTION_MESSAGE: String = "users_scoreboard_restriction_message"
    }

    object Request {
        /**
         * The ID is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns one if an
         * insert leaves it out.
         */
        const val CREATE_TABLE: String =
            "CREATE TABLE $TABLE_NAME (" +
                    "${Column.ID} INTEGER PRIMARY KEY, " +
                    "${Column.RESTRICTION_MESSAGE} TEXT" +
            ")"
    }
}
