/*
 * Holds the table and column names for stored scoreboard user ratings and builds the table's
 * schema; the rating resolvers build their SQL from these constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ScoreboardUserRatingEntityTable {

    public static final String NAME = "scoreboard_user_rating";
    public static final String USER_I_D_COLUMN = "user_id";
    public static final String SCOREBOARD_I_D_COLUMN = "user_scoreboard_id";
    public static final String RANK_COLUMN = "user_rank";
    public static final String SCORE_COLUMN = "user_score";
    public static final String DETAILS_URL_COLUMN = "details_url";

    private ScoreboardUserRatingEntityTable() {
    }

    /**
     * The composite primary key on user ID and scoreboard ID allows at most one rating row per
     * user per scoreboard; running this when the table already exists makes execSQL throw, since
     * there is no IF NOT EXISTS.
     */
    public static void createTable(SQLiteDatabase db) {
        String builder = "CREATE TABLE " + NAME + " (" +
                USER_I_D_COLUMN + " INTEGER,\n" +
                SCOREBOARD_I_D_COLUMN + " INTEGER,\n" +
                RANK_COLUMN + " INTEGER,\n" +
                SCORE_COLUMN + " INTEGER,\n" +
                DETAILS_URL_COLUMN + " TEXT,\n" +
                "PRIMARY KEY(" + USER_I_D_COLUMN + ", " + SCOREBOARD_I_D_COLUMN + ")" +
                ");";
        db.execSQL(builder);
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }

}
