/*
 * Defines the SQLite table of scoreboards, one row per scoreboard ID. TABLE_NAME sits at the top
 * level, and Request.CREATE_TABLE builds the schema from the names in Column.
 */
package com.solviria.eventsthatflow.data.database.contract

object ScoreboardInfoContract{
    const val TABLE_NAME = "scoreboard_info"
    object Request{
        /**
         * The call-to-action window is stored as two INTEGER UTC columns, so a query can test
         * whether a time falls inside the window with plain numeric comparisons.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.ID} INTEGER " +
                "PRIMARY KEY, ${Column.NAME} TEXT, " +
                "${Column.DESCRIPTION} TEXT, " +
                "${Column.INFO} TEXT, " +
                "${Column.DISPLAY_ORDER} TEXT, " +
                "${Column.IMAGE_URL} TEXT, " +
                "${Column.SCOREBOARD_TYPE} TEXT, " +
                "${Column.CALL_TO_ACTION_NAME} TEXT, " +
                "${Column.CALL_TO_ACTION_URL} TEXT, " +
                "${Column.CALL_TO_ACTION_START_DATE_TIME_UTC} INTEGER, " +
                "${Column.CALL_TO_ACTION_END_DATE_TIME_UTC} INTEGER)"
    }

    object Column{
        const val ID = "scoreboard_id"
        const val NAME = "scoreboard_name"
        const val DESCRIPTION = "scoreboard_description"
        /**
         * INFO holds the same string as TABLE_NAME. SQLite allows a column named like its table,
         * and a qualified reference to it reads scoreboard_info.scoreboard_info.
         */
        const val INFO = "scoreboard_info"
        const val DISPLAY_ORDER = "scoreboard_display_order"
        const val IMAGE_URL = "scoreboard_image_url"
        const val SCOREBOARD_TYPE = "scoreboard_type"
        const val CALL_TO_ACTION_NAME = "scoreboard_call_to_action_name"
        const val CALL_TO_ACTION_URL = "scoreboard_call_to_action_url"
        const val CALL_TO_ACTION_START_DATE_TIME_UTC =
            "scoreboard_call_to_action_start_date_time_utc"
        const val CALL_TO_ACTION_END_DATE_TIME_UTC =
            "scoreboard_call_to_action_end_date_time_utc"
    }

}
