/*
 * Defines the assessment_question_sync table, which holds one JSON text for each pair of session
 * id and question id.
 */
package com.solviria.eventsthatflow.data.database.contract

object AssessmentQuestionSyncContract {
    object Column {
        const val ID = "assessment_question_sync_id"
        const val SESSION_ID = "assessment_question_sync_question_session_id"
        const val QUESTION_ID = "assessment_question_sync_question_id"
        const val JSON = "assessment_question_sync_json"
    }

    const val TABLE_NAME = "assessment_question_sync"
    /**
     * UNIQUE with ON CONFLICT REPLACE means that inserting session 5, question 7 when that pair
     * already exists deletes the old row and inserts the new one under a fresh id, so the latest
     * JSON wins.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.ID} INTEGER PRIMARY KEY AUTOINCREMENT" +
            ", ${Column.SESSION_ID} INTEGER" +
            ", ${Column.QUESTION_ID} INTEGER" +
            ", ${Column.JSON} TEXT" +
            ", UNIQUE (${Column.SESSION_ID}, ${Column.QUESTION_ID})ON CONFLICT REPLACE)"
}
