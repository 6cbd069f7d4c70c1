/*
 * Defines the scoreboard_team_model table: its name, column names and creation SQL, which the team
 * model resolvers use to build their queries and values.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ScoreboardTeamModelEntityTable {

    private ScoreboardTeamModelEntityTable() {
    }

    public static final String NAME = "scoreboard_team_model";
    /**
     * This is the primary key column, and every resolver for this table reads, updates and deletes
     * rows through it.
     */
    public static final String TEAM_VERSION_ID_COLUMN = "scoreboard_team_model_id";
    public static final String NAME_COLUMN = "scoreboard_team_model_name";
    public static final String DESCRIPTION_COLUMN = "scoreboard_team_model_description";
    public static final String COMPETE_ICON_COLUMN = "scoreboard_team_model_compete_icon";
    public static final String USERS_COUNT_COLUMN = "scoreboard_team_model_users_count";

    public static void updateTable(SQLiteDatabase db,int oldVersion){

    }

    /**
     * Fails if the table already exists, since the SQL has no IF NOT EXISTS. The users count is
     * the only column besides the key that is stored as INTEGER.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + ScoreboardTeamModelEntityTable.NAME + " ("
                + ScoreboardTeamModelEntityTable.TEAM_VERSION_ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + ScoreboardTeamModelEntityTable.NAME_COLUMN + " TEXT,\n"
                + ScoreboardTeamModelEntityTable.DESCRIPTION_COLUMN + " TEXT,\n"
                + ScoreboardTeamModelEntityTable.COMPETE_ICON_COLUMN + " TEXT,\n"
                + ScoreboardTeamModelEntityTable.USERS_COUNT_COLUMN + " INTEGER"
                + ");");
    }
}
