/*
 * Holds the ars_models table name and column names and creates the table. The get resolver reads
 * these constants while the put resolver writes its own matching literal keys, so a column rename
 * has to be made in both places.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ArsModelEntityTable {

    private ArsModelEntityTable() {
        // No instances.
    }

    public static final String NAME = "ars_models";

    public static final String ID_COLUMN = "id";
    public static final String BY_QUESTION_COLUMN = "by_question";
    public static final String CLOSED_DATE_COLUMN = "closed_date";
    public static final String CURRENT_QUESTION_ID_COLUMN = "current_question_id";
    public static final String EVENT_ID_COLUMN = "event_id";
    public static final String LAST_SENT_DATE_COLUMN = "last_sent_date";
    public static final String NAME_COLUMN = "name";
    public static final String OPENED_DATE_COLUMN = "opened_date";
    public static final String QUESTION_SET_ID_COLUMN = "question_set_id";
    public static final String SEMINAR_ARS_INSTANCE_ID_COLUMN = "seminar_ars_instance_id";
    public static final String SEMINAR_ID_COLUMN = "seminar_id";

    public static void createTable(SQLiteDatabase db) {
        // id is TEXT PRIMARY KEY, so SQLite never generates it: callers supply every id, and
        // inserting one that already exists fails the uniqueness constraint. The statement has no
        // IF NOT EXISTS, so running it on a database that already has the table throws.
        String CREATE_TABLE = "CREATE TABLE ars_models (" + ID_COLUMN + " TEXT PRIMARY KEY,\n" +
                BY_QUESTION_COLUMN + " INTEGER,\n" +
                CLOSED_DATE_COLUMN + " INTEGER,\n" +
                CURRENT_QUESTION_ID_COLUMN + " INTEGER,\n" +
                EVENT_ID_COLUMN + " INTEGER,\n" +
                LAST_SENT_DATE_COLUMN + " INTEGER,\n" +
                NAME_COLUMN + " TEXT,\n" +
                OPENED_DATE_COLUMN + " INTEGER,\n" +
                QUESTION_SET_ID_COLUMN + " INTEGER,\n" +
                SEMINAR_ARS_INSTANCE_ID_COLUMN + " INTEGER,\n" +
                SEMINAR_ID_COLUMN + " INTEGER);";
        db.execSQL(CREATE_TABLE);
    }

    public static void updateTable(SQLiteDatabase db, int newVersion) {
    }

}
