/*
 * Names the seminar_topics table and its two columns and creates the table.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarTopicModelEntityTable {
    private SeminarTopicModelEntityTable() {
    }

    public static final String NAME = "seminar_topics";

    public static final String SEMINAR_TOPIC_ID_COLUMN = "seminar_topic_seminar_topic_id";

    public static final String NAME_COLUMN = "seminar_topic_name";

    public static void createTable(SQLiteDatabase db) {
        String sqlCmd = "";
        // 1 Seminar Topic Id
        sqlCmd += SEMINAR_TOPIC_ID_COLUMN + " INTEGER PRIMARY KEY,\n";

        // 2 Name
        sqlCmd += NAME_COLUMN + " TEXT";

        // For this table, the statement comes out as CREATE TABLE seminar_topics
        // (seminar_topic_seminar_topic_id INTEGER PRIMARY KEY, seminar_topic_name TEXT); and it
        // fails if the table already exists.
        db.execSQL("CREATE TABLE " + NAME + " (" + sqlCmd + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
