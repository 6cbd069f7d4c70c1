/*
 * Declares the SQLite table for question sessions, one row per INTEGER session id, holding
 * attempts, remaining time, a signature flag, and the starting screen with its message.
 */
package com.solviria.eventsthatflow.data.database.contract

object QuestionSessionContract {
    const val TABLE_NAME = "question_session"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (${Column.ID} INTEGER PRIMARY KEY, ${Column.ATTEMPTS} INTEGER, ${Column.SESSION_TIME_LEFT_SECONDS} INTEGER, ${Column.IS_SIGNATURE_PRESENT} INTEGER, ${Column.ASSESSMENT_STARTING_SCREEN} TEXT, ${Column.ASSESSMENT_STARTING_SCREEN_MESSAGE} TEXT)"

    object Column {
        const val ID = "question_session_question_session_id"
        const val ATTEMPTS = "question_session_attempts"
        /**
         * Remaining time is kept as a whole number of seconds in an INTEGER column, e.g. 90 for a
         * minute and a half.
         */
        const val SESSION_TIME_LEFT_SECONDS = "question_session_session_time_left_seconds"
        const val IS_SIGNATURE_PRESENT = "question_session_is_signature_present"
        const val ASSESSMENT_STARTING_SCREEN = "question_session_assessment_starting_screen"
        const val ASSESSMENT_STARTING_SCREEN_MESSAGE = "question_session_assessment_starting_screen_message"
    }
}
