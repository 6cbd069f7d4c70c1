/*
 * Holds the name and column names of the scoreboard_info table and the SQL that creates it. The
 * StorIO resolvers for ScoreboardInfoEntity read and write rows through these constants, so the
 * strings here must stay in step with createTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ScoreboardInfoEntityTable {

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * static members.
     */
    private ScoreboardInfoEntityTable() {
    }

    public static final String NAME = "scoreboard_info";
    public static final String ID_COLUMN = "scoreboard_id";
    public static final String NAME_COLUMN = "scoreboard_name";
    public static final String DESCRIPTION_COLUMN = "scoreboard_description";
    /**
     * This column has the same text as the table name NAME, which SQLite accepts because table and
     * column names are kept apart.
     */
    public static final String INFO_COLUMN = "scoreboard_info";
    public static final String DISPLAY_ORDER_COLUMN = "scoreboard_display_order";
    public static final String IMAGE_URL_COLUMN = "scoreboard_image_url";
    public static final String SCOREBOARD_TYPE_COLUMN = "scoreboard_type";
    public static final String CALL_TO_ACTIONNAME_COLUMN = "scoreboard_call_to_action_name";
    public static final String CALL_TO_ACTIONURL_COLUMN = "scoreboard_call_to_action_url";
    /**
     * Both call-to-action date-time columns are INTEGER, unlike the TEXT columns before them.
     */
    public static final String CALL_TO_ACTIONSTART_DATE_TIME_U_T_C_COLUMN = "scoreboard_call_to_action_start_date_time_utc";
    public static final String CALL_TO_ACTIONEND_DATE_TIME_U_T_C_COLUMN = "scoreboard_call_to_action_end_date_time_utc";

    public static void updateTable(SQLiteDatabase db,int oldVersion){

    }

    /**
     * Plain CREATE TABLE without IF NOT EXISTS, so SQLite raises an error if the table already
     * exists. The id column, as INTEGER PRIMARY KEY, aliases the rowid, and an insert with a null
     * id gets a new one.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + ScoreboardInfoEntityTable.NAME + " ("
                + ScoreboardInfoEntityTable.ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + ScoreboardInfoEntityTable.NAME_COLUMN + " TEXT,\n"
                + ScoreboardInfoEntityTable.DESCRIPTION_COLUMN + " TEXT,\n"
                + ScoreboardInfoEntityTable.INFO_COLUMN + " TEXT,\n"
                + ScoreboardInfoEntityTable.DISPLAY_ORDER_COLUMN + " TEXT,\n"
                + ScoreboardInfoEntityTable.IMAGE_URL_COLUMN + " TEXT,\n"
                + ScoreboardInfoEntityTable.SCOREBOARD_TYPE_COLUMN + " TEXT,\n"
                + ScoreboardInfoEntityTable.CALL_TO_ACTIONNAME_COLUMN + " TEXT,\n"
                + ScoreboardInfoEntityTable.CALL_TO_ACTIONURL_COLUMN + " TEXT,\n"
                + ScoreboardInfoEntityTable.CALL_TO_ACTIONSTART_DATE_TIME_U_T_C_COLUMN + " INTEGER,\n"
                + ScoreboardInfoEntityTable.CALL_TO_ACTIONEND_DATE_TIME_U_T_C_COLUMN + " INTEGER"

                + ");");
    }
}
