/*
 * Holds the SQL schema for a teams table keyed by a text team id, with its create statement at the
 * object's top level.
 */
package com.solviria.eventsthatflow.data.database.contract

object CompanyTeamContract {

    object Column {
        const val TEAM_ID = "team_id"
        const val TEAM_NAME = "team_name"
        const val COMPETE_ICON = "compete_icon"
    }

    const val TABLE_NAME = "company_attendee_team"

    const val CREATE_TABLE =
        "CREATE TABLE $TABLE_NAME (" +
                "${Column.TEAM_ID} TEXT PRIMARY KEY" +
                ", ${Column.TEAM_NAME} TEXT" +
                ", ${Column.COMPETE_ICON} TEXT" +
                ")"
}
