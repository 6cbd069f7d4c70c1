/*
 * Holds the table name and column names for event_asked_questions_with_vote, together with the SQL
 * that creates the table and the hook for version upgrades. The put and get resolvers spell the
 * same names as string literals rather than using these constants, so a rename must be made in all
 * three places. createTable issues a plain CREATE TABLE without IF NOT EXISTS, so execSQL throws
 * if the table already exists.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class EventAskedQuestionWithVoteEntityTable {

    private EventAskedQuestionWithVoteEntityTable() {
        // No instances
    }

    public static final String NAME = "event_asked_questions_with_vote";

    public static final String EVENT_INSTANCE_ASKED_QUESTION_I_D_COLUMN = "event_asked_question_with_vote_event_instance_asked_question_id";

    public static final String EVENT_I_D_COLUMN = "event_asked_question_with_vote_event_id";

    public static final String QUESTION_BODY_COLUMN = "event_asked_question_with_vote_question_body";

    public static final String CREATED_DATE_TIME_COLUMN = "event_asked_question_with_vote_created_date_time";

    public static final String VOTED_BY_CURRENT_USER_COLUMN = "event_asked_question_with_vote_voted_by_current_user";

    public static final String NUMBER_OF_VOTES_COLUMN = "event_asked_question_with_vote_number_of_votes";

    public static final String USER_ID_COLUMN = "event_asked_question_with_vote_creator_user_id";

    public static final String FIRST_NAME_COLUMN = "event_asked_question_with_vote_creator_user_first_name";

    public static final String LAST_NAME_COLUMN = "event_asked_question_with_vote_creator_user_last_name";

    public static final String EMAIL_COLUMN = "event_asked_question_with_vote_creator_user_email";

    public static final String ICON_PATH_COLUMN = "event_asked_question_with_vote_creator_user_icon_path";

    public static final String POSITION_COLUMN = "event_asked_question_with_vote_creator_user_position";

    public static final String COMPANY_COLUMN = "event_asked_question_with_vote_creator_user_company";

    public static final String FULL_NAME_COLUMN = "event_asked_question_with_vote_creator_user_full_name";

    public static final String ANONYMOUS_MODE_FOR_QUESTIONS_COLUMN = "event_asked_question_with_vote_anonymous_mode_for_questions";

    public static void createTable(SQLiteDatabase db) {
        // Only the question id has a constraint: as INTEGER PRIMARY KEY it aliases SQLite's rowid,
        // so it is unique and never NULL. Every other column accepts NULL, which the get resolver
        // turns into null. Boolean fields use INTEGER columns holding 1 or 0. The "\n" pieces only
        // break lines in the SQL text.
        db.execSQL("CREATE TABLE event_asked_questions_with_vote ("
            + "event_asked_question_with_vote_event_instance_asked_question_id INTEGER PRIMARY KEY," + "\n"
            + "event_asked_question_with_vote_event_id INTEGER," + "\n"
            + "event_asked_question_with_vote_question_body TEXT," + "\n"
            + "event_asked_question_with_vote_created_date_time INTEGER," + "\n"
            + "event_asked_question_with_vote_voted_by_current_user INTEGER," + "\n"
            + "event_asked_question_with_vote_number_of_votes INTEGER," + "\n"
            + "event_asked_question_with_vote_creator_user_id INTEGER," + "\n"
            + "event_asked_question_with_vote_creator_user_first_name TEXT," + "\n"
            + "event_asked_question_with_vote_creator_user_last_name TEXT," + "\n"
            + "event_asked_question_with_vote_creator_user_email TEXT," + "\n"
            + "event_asked_question_with_vote_creator_user_icon_path TEXT," + "\n"
            + "event_asked_question_with_vote_creator_user_position TEXT," + "\n"
            + "event_asked_question_with_vote_creator_user_company TEXT," + "\n"
            + "event_asked_question_with_vote_creator_user_full_name TEXT," + "\n"
            + "event_asked_question_with_vote_anonymous_mode_for_questions INTEGER"
            + ");"
        );
    }

    /**
     * Does nothing for any oldVersion, so a database created under an earlier schema keeps its
     * existing columns, and changes to createTable reach only tables created afresh.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
        // No migrations for this table
    }
}
