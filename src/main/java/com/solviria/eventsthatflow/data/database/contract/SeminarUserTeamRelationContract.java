/*
 * Describes the SQLite table linking users to teams, with one row per user and team pair and an
 * auto-incremented id.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface SeminarUserTeamRelationContract {
    /**
     * Re-inserting an existing (user, team) pair replaces the row under ON CONFLICT REPLACE, so
     * its id changes. A user can still belong to several teams, since only the pair must be
     * unique.
     */
    interface Request
    {
        // Table name
        String TABLE_NAME = "user_team_relation";

        // Create Table command
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        Column.ID + " INTEGER PRIMARY KEY AUTOINCREMENT"+
                        "," +
                        Column.USER_ID + " INTEGER"+
                        "," +
                        Column.TEAM_ID + " INTEGER"+
                        ", UNIQUE (" + Column.USER_ID + ", " + Column.TEAM_ID + ") ON CONFLICT REPLACE);";

    }

    interface Column{
        String ID = "seminar_user_team_relation_id";
        String USER_ID = "seminar_user_team_relation_user_id";
        String TEAM_ID = "seminar_user_team_relation_team_id";
    }
}
