/*
 * Lays out the SQLite seminar_team table, keyed by a text team id, and the column names its CREATE
 * TABLE statement is assembled from.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface SeminarTeamContract {
    /**
     * Every column, including SEMINAR_ID and TEAM_ORDINAL, is TEXT, so numbers written there are
     * stored as text. ORDER BY TEAM_ORDINAL therefore sorts by characters and places "10" before
     * "9".
     */
    interface Request {
        // Table name
        String TABLE_NAME = "seminar_team";

        // Create Table command
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        Column.TEAM_ITEM + " TEXT"+
                        ", " +
                        Column.SEMINAR_ID + " TEXT"+
                        ", " +
                        Column.TEAM_ID + " TEXT PRIMARY KEY"+
                        ", " +
                        Column.TEAM_NAME + " TEXT" +
                        ", " +
                        Column.TEAM_ORDINAL + " TEXT" +
                        ", " +
                        Column.RESPONSIBLE_USER_ID + " TEXT" +
                        ", " +
                        Column.COMPETE_ICON + " TEXT" +
                        ")";
    }

    interface Column {

        String TEAM_ITEM = "team_item";
        /**
         * Shares its exact name with the seminar_id column of the notification table.
         */
        String SEMINAR_ID = "seminar_id";
        String TEAM_ID = "team_id";
        String TEAM_NAME = "team_name";
        String TEAM_ORDINAL = "team_ordinal";
        String RESPONSIBLE_USER_ID = "responsible_user_id";
        String COMPETE_ICON = "compete_icon";
    }
}
