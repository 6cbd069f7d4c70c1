package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the table name, column names and schema for QuestionSetEntity; not instantiable.
 */
public final class QuestionSetEntityTable {

    private QuestionSetEntityTable() {
    }

    /** The name of table for {@link QuestionSetEntity} */
    public static final String NAME = "question_sets";

    /** The is_locked column is nullable and is of Integer type */
    public static final String LOCKED_COLUMN = "question_set_is_locked";

    /** The attempts_allowed column is nullable and is of Integer type */
    public static final String ATTEMPTS_ALLOWED_COLUMN = "question_set_attempts_allowed";

    /** The restricted_message column is nullable and is of String type */
    public static final String RESTRICTED_MESSAGE_COLUMN = "question_set_restricted_message";

    /** The review_recommendations_available column is nullable and is of Integer type */
    public static final String REVIEW_RECOMMENDATIONS_AVAILABLE_COLUMN = "question_set_review_recommendations_available";

    /** The need_signature column is nullable and is of Integer type */
    public static final String NEED_SIGNATURE_COLUMN = "question_set_need_signature";

    /** The restrict_users_from_progressing_to_next_question column is nullable and is of Integer type */
    public static final String RESTRICT_USERS_FROM_PROGRESSING_TO_NEXT_QUESTION_COLUMN = "question_set_restrict_users_from_progressing_to_next_question";

    /** The validation_message_to_complete_later column is nullable and is of String type */
    public static final String VALIDATION_MESSAGE_TO_COMPLETE_LATER_COLUMN = "question_set_validation_message_to_complete_later";

    /** The allow_review_responses column is nullable and is of Integer type */
    public static final String ALLOW_REVIEW_RESPONSES_COLUMN = "question_set_allow_review_responses";

    /** The hide_complete_later_button column is nullable and is of Integer type */
    public static final String HIDE_COMPLETE_LATER_BUTTON_COLUMN = "question_set_hide_complete_later_button";

    /** The show_summary_screen column is nullable and is of Integer type */
    public static final String SHOW_SUMMARY_SCREEN_COLUMN = "question_set_show_summary_screen";

    /** The disable_introduction_screen column is nullable and is of Integer type */
    public static final String DISABLE_INTRODUCTION_SCREEN_COLUMN = "question_set_disable_introduction_screen";

    /** The before_first_question_text column is nullable and is of String type */
    public static final String BEFORE_FIRST_QUESTION_TEXT_COLUMN = "question_set_before_first_question_text";

    /** The user_id column is nullable and is of String type */
    public static final String USER_ID_COLUMN = "question_set_user_id";

    /** The show_participants_responses column is nullable and is of Integer type */
    public static final String SHOW_PARTICIPANTS_RESPONSES_COLUMN = "question_set_show_participants_responses";

    /** The show_correct_answer_after_response column is nullable and is of Integer type */
    public static final String SHOW_CORRECT_ANSWER_AFTER_RESPONSE_COLUMN = "question_set_show_correct_answer_after_response";

    /** The question_set_id column is the primary key and is of Integer type */
    public static final String QUESTION_SET_ID_COLUMN = "question_set_question_set_id";

    /** The name column is nullable and is of String type */
    public static final String NAME_COLUMN = "question_set_name";

    /** The description column is nullable and is of String type */
    public static final String DESCRIPTION_COLUMN = "question_set_description";

    /** The question_set_type column is nullable and is of String type */
    public static final String QUESTION_SET_TYPE_COLUMN = "question_set_question_set_type";

    /** The pull_duration column is nullable and is of String type */
    public static final String PULL_DURATION_COLUMN = "question_set_question_set_pull_duration";

    /** The hide_number_of_questions column is nullable and is of Integer type */
    public static final String HIDE_NUMBER_OF_QUESTIONS_COLUMN = "question_set_question_set_hide_number_of_questions";

    /** The intro_logo_image_url column is nullable and is of String type */
    public static final String INTRO_LOGO_IMAGE_URL_COLUMN = "question_set_question_set_intro_logo_image_url";

    /**
     * Creates table
     *
     * @param db non-null database instance
     */
    public static void createTable(SQLiteDatabase db) {
        // Column order here does not need to match the resolvers, which look up columns by name,
        // but every name must match theirs.
        final String createTableQuery = new StringBuilder()
                .append("CREATE TABLE ")
                .append(NAME)
                .append(" (")
                .append(LOCKED_COLUMN)
                .append(" INTEGER,\n")
                .append(ATTEMPTS_ALLOWED_COLUMN)
                .append(" INTEGER,\n")
                .append(RESTRICTED_MESSAGE_COLUMN)
                .append(" TEXT,\n")
                .append(REVIEW_RECOMMENDATIONS_AVAILABLE_COLUMN)
                .append(" INTEGER,\n")
                .append(NEED_SIGNATURE_COLUMN)
                .append(" INTEGER,\n")
                .append(RESTRICT_USERS_FROM_PROGRESSING_TO_NEXT_QUESTION_COLUMN)
                .append(" INTEGER,\n")
                .append(VALIDATION_MESSAGE_TO_COMPLETE_LATER_COLUMN)
                .append(" TEXT,\n")
                .append(ALLOW_REVIEW_RESPONSES_COLUMN)
                .append(" INTEGER,\n")
                .append(HIDE_COMPLETE_LATER_BUTTON_COLUMN)
                .append(" INTEGER,\n")
                .append(SHOW_SUMMARY_SCREEN_COLUMN)
                .append(" INTEGER,\n")
                .append(DISABLE_INTRODUCTION_SCREEN_COLUMN)
                .append(" INTEGER,\n")
                .append(BEFORE_FIRST_QUESTION_TEXT_COLUMN)
                .append(" TEXT,\n")
                .append(USER_ID_COLUMN)
                .append(" TEXT,\n")
                .append(SHOW_PARTICIPANTS_RESPONSES_COLUMN)
                .append(" INTEGER,\n")
                .append(SHOW_CORRECT_ANSWER_AFTER_RESPONSE_COLUMN)
                .append(" INTEGER,\n")
                .append(QUESTION_SET_ID_COLUMN)
                .append(" INTEGER PRIMARY KEY,\n")
                .append(NAME_COLUMN)
                .append(" TEXT,\n")
                .append(DESCRIPTION_COLUMN)
                .append(" TEXT,\n")
                .append(QUESTION_SET_TYPE_COLUMN)
                .append(" TEXT,\n")
                .append(PULL_DURATION_COLUMN)
                .append(" TEXT,\n")
                .append(HIDE_NUMBER_OF_QUESTIONS_COLUMN)
                .append(" INTEGER,\n")
                .append(INTRO_LOGO_IMAGE_URL_COLUMN)
                .append(" TEXT);")
                .toString();

        // Plain CREATE TABLE with no IF NOT EXISTS, so calling this when the table already exists
        // throws.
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
