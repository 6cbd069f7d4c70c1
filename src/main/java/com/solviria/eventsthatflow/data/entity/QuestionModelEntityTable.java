package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Names and schema for the ars_question_models table, which is keyed by a text id.
 */
public final class QuestionModelEntityTable {

    private QuestionModelEntityTable() {
    }

    /**
     * Name of the table
     **/
    public static final String NAME = "ars_question_models";

    /**
     * {@link String > TEXT} column: id
     **/
    public static final String ID_COLUMN = "id";

    /**
     * {@link String > TEXT} column: arsId
     **/
    public static final String ARS_ID_COLUMN = "ars_id";

    /**
     * {@link Boolean > INTEGER} column: lockResponses
     **/
    public static final String LOCK_RESPONSES_COLUMN = "lock_responses";

    /**
     * {@link Long > INTEGER} column: questionId
     **/
    public static final String QUESTION_ID_COLUMN = "question_id";

    public static void createTable(SQLiteDatabase database) {
        // TEXT PRIMARY KEY does not alias the rowid, so rows should carry their own id;
        // question_id has no foreign key constraint.
        database.execSQL("CREATE TABLE " + NAME + " ("
                + ID_COLUMN + " TEXT PRIMARY KEY,\n"
                + ARS_ID_COLUMN + " TEXT,\n"
                + LOCK_RESPONSES_COLUMN + " INTEGER,\n"
                + QUESTION_ID_COLUMN + " INTEGER" + ");");
    }

    public static void updateTable(SQLiteDatabase database, int oldVersion) {
    }
}
