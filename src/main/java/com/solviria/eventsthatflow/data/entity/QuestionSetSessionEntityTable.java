/*
 * Defines the question_set_sessions table name and its column names, and creates the table.
 * createTable builds one CREATE TABLE statement from these constants, which keeps the schema in
 * step with the resolvers that use the same names.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class QuestionSetSessionEntityTable {
    private QuestionSetSessionEntityTable() {
    }

    /** The name of table for {@link QuestionSetSessionEntity} */
    public static final String NAME = "question_set_sessions";

    /**
     * This is the primary key. The put and delete resolvers find rows by this column, so there is
     * at most one row per question set id.
     */
    public static final String QUESTION_SET_ID_COLUMN = "question_set_session_question_set_id";

    public static final String QUESTION_SESSION_ID_COLUMN = "question_set_session_question_session_id";

    public static final String CURRENT_ASSESSMENT_ID_COLUMN = "question_set_session_current_assessment_id";

    public static final String DISCLAIMER_COLUMN = "question_set_session_disclaimer";

    /**
     * Creates table
     *
     * @param db non-null database instance
     */
    public static void createTable(SQLiteDatabase db) {
        // The statement has no IF NOT EXISTS, so execSQL throws if the table already exists. Call
        // this only when the database is first created.
        final String createTableQuery = new StringBuilder()
                .append("CREATE TABLE ")
                .append(NAME)
                .append(" (")
                .append(QUESTION_SET_ID_COLUMN)
                .append(" INTEGER PRIMARY KEY,\n")
                .append(QUESTION_SESSION_ID_COLUMN)
                .append(" INTEGER,\n")
                .append(CURRENT_ASSESSMENT_ID_COLUMN)
                .append(" INTEGER,\n")
                .append(DISCLAIMER_COLUMN)
                .append(" TEXT);")
                .toString();

        db.execSQL(createTableQuery);
    }

    /**
     * Updates table from `oldVersion`; no migrations are performed.
     *
     * @param db         non-null database instance
     * @param oldVersion old version
     */
    public static void updateTable(
            SQLiteDatabase db,
            int oldVersion
    ) {
    }
}
