/*
 * Keeps the compete_team table name, its column names and its CREATE TABLE statement in one
 * object. TABLE_NAME is declared first because the qualified column constants are built from it.
 */
package com.solviria.eventsthatflow.data.database.contract

object CompeteTeamContract {

    const val TABLE_NAME = "compete_team"

    object Column{
        const val ID = "compete_team_id"
        /**
         * Evaluates to "compete_team.compete_team_id", the table-qualified form for queries that
         * join other tables.
         */
        const val ID_FULL = TABLE_NAME+"."+ID
        const val NAME = "compete_team_name"
        const val COMPETE_ICON = "compete_team_compete_icon"
        const val MOTTO = "compete_team_motto"
        const val ORDINAL = "compete_team_ordinal"
        const val SEMINAR_ID = "compete_team_seminar_id"
        const val SEMINAR_ID_FULL = TABLE_NAME+"."+SEMINAR_ID
        const val RESPONSIBLE_USER_ID = "compete_team_responsible_user_id"
    }
    object Request{
        const val CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                Column.ID + " INTEGER PRIMARY KEY, " +
                Column.SEMINAR_ID + " INTEGER, " +
                Column.NAME + " TEXT, " +
                Column.MOTTO + " TEXT, " +
                Column.ORDINAL + " INTEGER, " +
                Column.RESPONSIBLE_USER_ID + " INTEGER, " +
                Column.COMPETE_ICON + " TEXT)"
    }
}
