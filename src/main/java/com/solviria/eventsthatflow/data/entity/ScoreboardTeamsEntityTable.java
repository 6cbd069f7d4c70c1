/*
 * Defines the scoreboard_teams table, its two column names and the SQL that creates it, used by
 * the ScoreboardTeamsEntity resolvers.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ScoreboardTeamsEntityTable {

    private ScoreboardTeamsEntityTable() {
    }

    public static final String NAME = "scoreboard_teams";
    public static final String ID_COLUMN = "teams_scoreboard_id";
    public static final String RESTRICTION_MESSAGE_COLUMN = "teams_scoreboard_restriction_message";

    public static void updateTable(SQLiteDatabase db,int oldVersion){

    }

    /**
     * Fails if the table already exists, since there is no IF NOT EXISTS. The id, as INTEGER
     * PRIMARY KEY, aliases the rowid.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + ScoreboardTeamsEntityTable.NAME + " ("
                + ScoreboardTeamsEntityTable.ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + ScoreboardTeamsEntityTable.RESTRICTION_MESSAGE_COLUMN + " TEXT"
                + ");");
    }
}
