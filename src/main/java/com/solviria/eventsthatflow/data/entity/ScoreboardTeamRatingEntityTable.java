/*
 * Defines the scoreboard_team_rating table, its column names and creation SQL; unlike the other
 * scoreboard tables, it is keyed by a pair of columns.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ScoreboardTeamRatingEntityTable {

    private ScoreboardTeamRatingEntityTable() {
    }

    public static final String NAME = "scoreboard_team_rating";
    public static final String RANK_COLUMN = "team_rank";
    public static final String SCORE_COLUMN = "team_score";
    public static final String TEAM_I_D_COLUMN = "team_id";
    public static final String SCOREBOARD_I_D_COLUMN = "team_scoreboard_id";

    public static void updateTable(SQLiteDatabase db,int oldVersion){

    }

    /**
     * The composite PRIMARY KEY makes (team id, scoreboard id) unique: rows (7, 1) and (7, 2) can
     * coexist, but a second plain insert of (7, 1) fails. Without IF NOT EXISTS, running this
     * twice raises an error.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + ScoreboardTeamRatingEntityTable.NAME + " ("
                + ScoreboardTeamRatingEntityTable.RANK_COLUMN + " INTEGER,\n"
                + ScoreboardTeamRatingEntityTable.SCORE_COLUMN + " INTEGER,\n"
                + ScoreboardTeamRatingEntityTable.TEAM_I_D_COLUMN + " INTEGER,\n"
                + ScoreboardTeamRatingEntityTable.SCOREBOARD_I_D_COLUMN + " INTEGER,\n"
                + "PRIMARY KEY(" + ScoreboardTeamRatingEntityTable.TEAM_I_D_COLUMN + ", "
                + ScoreboardTeamRatingEntityTable.SCOREBOARD_I_D_COLUMN
                + ")"
                + ");");
    }
}
