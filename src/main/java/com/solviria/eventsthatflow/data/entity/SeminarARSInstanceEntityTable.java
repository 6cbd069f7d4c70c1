/*
 * Names the SEMINAR_ARS table and its nine columns and creates that table. The put, get and delete
 * resolvers build their SQL from these constants, so renaming one here changes the SQL they all
 * build.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarARSInstanceEntityTable {

    // This class is not instantiable
    private SeminarARSInstanceEntityTable() {
    }

    public static final String NAME = "SEMINAR_ARS";
    public static final String SEMINAR_A_R_S_INSTANCE_I_D_COLUMN = "SEMINAR_ARS_ID";
    public static final String NAME_COLUMN = "SEMINAR_ARS_NAME";
    public static final String EVENT_I_D_COLUMN = "SEMINAR_ARS_EVENT_ID";
    public static final String QUESTION_SET_I_D_COLUMN = "SEMINAR_ARS_QUESTION_SET_ID";
    public static final String OPENED_DATE_COLUMN = "SEMINAR_ARS_OPENED_DATE";
    public static final String LAST_SENT_DATE_COLUMN = "SEMINAR_ARS_LAST_SENT_DATE";
    public static final String SEMINAR_I_D_COLUMN = "SEMINAR_ARS_SEMINAR_ID";
    public static final String CLOSED_DATE_COLUMN = "SEMINAR_ARS_CLOSED_DATE";
    public static final String BY_QUESTION_COLUMN = "SEMINAR_ARS_BY_QUESTION";

    /**
     * The instance ID is an INTEGER PRIMARY KEY, so rows are unique by ID and an insert with a
     * null ID gets an ID from SQLite. The dates and the by-question flag are plain INTEGER
     * columns, with the flag holding 1 or 0. Running this on a database that already has the table
     * throws.
     */
    public static void createTable(SQLiteDatabase db) {
        String builder = "CREATE TABLE " + NAME + " (" +
                SEMINAR_A_R_S_INSTANCE_I_D_COLUMN + " INTEGER PRIMARY KEY,\n" +
                NAME_COLUMN + " TEXT,\n" +
                EVENT_I_D_COLUMN + " INTEGER,\n" +
                QUESTION_SET_I_D_COLUMN + " INTEGER,\n" +
                OPENED_DATE_COLUMN + " INTEGER,\n" +
                LAST_SENT_DATE_COLUMN + " INTEGER,\n" +
                SEMINAR_I_D_COLUMN + " INTEGER,\n" +
                CLOSED_DATE_COLUMN + " INTEGER,\n" +
                BY_QUESTION_COLUMN + " INTEGER" +
                ");";
        db.execSQL(builder);
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
