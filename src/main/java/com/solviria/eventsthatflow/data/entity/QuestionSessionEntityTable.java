/*
 * Holds the table name and column names for question_session, along with the SQL that creates the
 * table. The resolvers in this package use these constants, so reads, writes and the schema stay
 * in step.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class QuestionSessionEntityTable {

    /**
     * The private constructor means only the static members are used.
     */
    private QuestionSessionEntityTable() {
    }

    /**
     * Name of the table
     **/
    public static final String NAME = "question_session";

    /**
     * {@link Long > INTEGER} column: id
     **/
    public static final String ID_COLUMN = "question_session_question_session_id";

    /**
     * {@link Integer > INTEGER} column: attempts
     **/
    public static final String ATTEMPTS_COLUMN = "question_session_attempts";

    /**
     * {@link Long > INTEGER} column: sessionTimeLeftSeconds
     **/
    public static final String SESSION_TIME_LEFT_SECONDS_COLUMN = "question_session_session_time_left_seconds";

    /**
     * {@link Boolean > INTEGER} column: signaturePresent
     **/
    public static final String SIGNATURE_PRESENT_COLUMN = "question_session_is_signature_present";

    /**
     * {@link String > TEXT} column: assessmentStartingScreen
     **/
    public static final String ASSESSMENT_STARTING_SCREEN_COLUMN = "question_session_assessment_starting_screen";

    /**
     * {@link String > TEXT} column: assessmentStartingScreenMessage
     **/
    public static final String ASSESSMENT_STARTING_SCREEN_MESSAGE_COLUMN = "question_session_assessment_starting_screen_message";


    /**
     * Runs a single CREATE TABLE statement with no IF NOT EXISTS clause, so calling it when the
     * table already exists makes SQLite throw.
     */
    public static void createTable(SQLiteDatabase database) {
        // The id column is INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and booleans are
        // kept as INTEGER.
        database.execSQL("CREATE TABLE " + NAME + " ("
                + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + ATTEMPTS_COLUMN + " INTEGER,\n"
                + SESSION_TIME_LEFT_SECONDS_COLUMN + " INTEGER,\n"
                + SIGNATURE_PRESENT_COLUMN + " INTEGER,\n"
                + ASSESSMENT_STARTING_SCREEN_COLUMN + " TEXT,\n"
                + ASSESSMENT_STARTING_SCREEN_MESSAGE_COLUMN + " TEXT" + ");");
    }

    public static void updateTable(SQLiteDatabase database, int oldVersion) {
    }
}
