/*
 * Defines the seminar_team table name, its five columns and the statement that creates the table.
 * The team resolvers read and write rows through these names.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarTeamEntityTable {
    private SeminarTeamEntityTable() {
    }

    public static final String NAME = "seminar_team";

    public static final String TEAM_ID_COLUMN = "team_id";
    public static final String TEAM_NAME_COLUMN = "team_name";
    public static final String TEAM_ORDINAL_COLUMN = "team_ordinal";
    public static final String RESPONSIBLE_USER_I_D_COLUMN = "responsible_user_id";
    public static final String COMPETE_ICON_COLUMN = "compete_icon";


    public static void createTable(SQLiteDatabase db) {
        // Each definition except the last ends in a comma and a newline, so the joined list is
        // valid inside CREATE TABLE (...).
        String sqlCmd = "";
        // 1 Team Id
        sqlCmd += TEAM_ID_COLUMN + " INTEGER PRIMARY KEY,\n";

        // 2 Team Name
        sqlCmd += TEAM_NAME_COLUMN + " TEXT,\n";

        // 3 Team Ordinal
        sqlCmd += TEAM_ORDINAL_COLUMN + " INTEGER,\n";

        // 4 Responsible User Id
        sqlCmd += RESPONSIBLE_USER_I_D_COLUMN + " INTEGER,\n";

        // 5 Compete Icon
        sqlCmd += COMPETE_ICON_COLUMN + " TEXT";

        // This must run only while the table is absent, because a plain CREATE TABLE fails on an
        // existing table.
        db.execSQL("CREATE TABLE " + NAME + " (" + sqlCmd + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
