/*
 * Defines the team table's name and columns for the team resolvers, and creates the table with
 * team_id as INTEGER PRIMARY KEY plus two TEXT columns.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompanyTeamEntityTable {

    public static final String NAME = "company_attendee_team";
    public static final String TEAM_ID_COLUMN = "team_id";
    public static final String TEAM_NAME_COLUMN = "team_name";
    public static final String COMPETE_ICON_COLUMN = "compete_icon";

    private CompanyTeamEntityTable() {
    }

    /**
     * Runs a plain CREATE TABLE without IF NOT EXISTS, so calling it when the table already exists
     * fails.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " (" +
                TEAM_ID_COLUMN + " INTEGER PRIMARY KEY," + "\n" +
                TEAM_NAME_COLUMN + " TEXT," + "\n" +
                COMPETE_ICON_COLUMN + " TEXT" +
                ");");
    }

    public static void updateTable(SQLiteDatabase db, int version) {
    }
}
