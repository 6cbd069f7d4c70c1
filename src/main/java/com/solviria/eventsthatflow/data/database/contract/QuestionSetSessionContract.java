/*
 * Specifies the SQLite question_set_sessions table, keyed by question set id, and the column names
 * its CREATE TABLE statement is built from.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface QuestionSetSessionContract {
    interface Request {
        String TABLE_NAME = "question_set_sessions";

        /**
         * QUESTION_SET_ID is the INTEGER PRIMARY KEY, so the table holds at most one session row
         * per question set. A second insert for the same set fails unless a conflict clause such
         * as REPLACE is used.
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        Column.QUESTION_SET_ID + " INTEGER PRIMARY KEY" +
                        ", " +
                        Column.QUESTION_SESSION_ID + " INTEGER" +
                        ", " +
                        Column.CURRENT_ASSESSMENT_ID + " INTEGER" +
                        ", " +
                        Column.DISCLAIMER + " TEXT" +
                        ")";
    }

    interface Column {
        String QUESTION_SET_ID = "question_set_session_question_set_id";
        String QUESTION_SESSION_ID = "question_set_session_question_session_id";
        String CURRENT_ASSESSMENT_ID = "question_set_session_current_assessment_id";
        String DISCLAIMER = "question_set_session_disclaimer";
    }
}
