/*
 * Gives the SQLite question_sets table: one row per question set id, holding the set's name,
 * description, type and a run of settings, plus the statement that creates it from the column-name
 * constants. Most settings are INTEGER columns, while the messages, texts and image URL are TEXT.
 * Request and Column must stay in step, because the statement only names what Column defines.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface QuestionSetContract {
    interface Request {
        String TABLE_NAME = "question_sets";

        /**
         * The primary key is declared in the middle of the list rather than first. SQL does not
         * care about this, but code reading a SELECT * cursor by position sees the declared order,
         * which puts ID at index fifteen.
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        Column.IS_LOCKED + " INTEGER" +
                        ", " +
                        Column.ATTEMPTS_ALLOWED + " INTEGER" +
                        ", " +
                        Column.RESTRICTED_MESSAGE + " TEXT" +
                        ", " +
                        Column.REVIEW_RECOMMENDATIONS_AVAILABLE + " INTEGER" +
                        ", " +
                        Column.NEED_SIGNATURE + " INTEGER" +
                        ", " +
                        Column.RESTRICT_USERS_FROM_PROGRESSING_TO_NEXT_QUESTION + " INTEGER" +
                        ", " +
                        Column.VALIDATION_MESSAGE_TO_COMPLETE_LATER + " TEXT" +
                        ", " +
                        Column.ALLOW_REVIEW_RESPONSES + " INTEGER" +
                        ", " +
                        Column.HIDE_COMPLETE_LATER_BUTTON + " INTEGER" +
                        ", " +
                        Column.SHOW_SUMMARY_SCREEN + " INTEGER" +
                        ", " +
                        Column.DISABLE_INTRODUCTION_SCREEN + " INTEGER" +
                        ", " +
                        Column.BEFORE_FIRST_QUESTION_TEXT + " TEXT" +
                        ", " +
                        Column.USER_ID + " TEXT" +
                        ", " +
                        Column.SHOW_PARTICIPANTS_RESPONSES + " INTEGER" +
                        ", " +
                        Column.SHOW_CORRECT_ANSWER_AFTER_RESPONSE + " INTEGER" +
                        ", " +
                        Column.ID + " INTEGER PRIMARY KEY" +
                        ", " +
                        Column.NAME + " TEXT" +
                        ", " +
                        Column.DESCRIPTION + " TEXT" +
                        ", " +
                        Column.QUESTION_SET_TYPE + " TEXT" +
                        ", " +
                        Column.PULL_DURATION + " TEXT" +
                        ", " +
                        Column.HIDE_NUMBER_OF_QUESTIONS + " INTEGER" +
                        ", " +
                        Column.INTRO_LOGO_IMAGE_URL + " TEXT" +
                        ")";
    }

    /**
     * The setting columns that read as yes/no switches are INTEGER, because SQLite has no boolean
     * type, so any true/false value must be written as an integer. ATTEMPTS_ALLOWED is INTEGER too
     * and compares numerically.
     */
    interface Column {
        String IS_LOCKED = "question_set_is_locked";
        String ATTEMPTS_ALLOWED = "question_set_attempts_allowed";
        String RESTRICTED_MESSAGE = "question_set_restricted_message";
        String REVIEW_RECOMMENDATIONS_AVAILABLE = "question_set_review_recommendations_available";
        String NEED_SIGNATURE = "question_set_need_signature";
        String RESTRICT_USERS_FROM_PROGRESSING_TO_NEXT_QUESTION = "question_set_restrict_users_from_progressing_to_next_question";
        String VALIDATION_MESSAGE_TO_COMPLETE_LATER = "question_set_validation_message_to_complete_later";
        String ALLOW_REVIEW_RESPONSES = "question_set_allow_review_responses";
        String HIDE_COMPLETE_LATER_BUTTON = "question_set_hide_complete_later_button";
        String SHOW_SUMMARY_SCREEN = "question_set_show_summary_screen";
        String DISABLE_INTRODUCTION_SCREEN = "question_set_disable_introduction_screen";
        String BEFORE_FIRST_QUESTION_TEXT = "question_set_before_first_question_text";
        /**
         * USER_ID has TEXT affinity. A number inserted here is stored as text, and comparisons
         * against it follow text rules.
         */
        String USER_ID = "question_set_user_id";
        String SHOW_PARTICIPANTS_RESPONSES = "question_set_show_participants_responses";
        String SHOW_CORRECT_ANSWER_AFTER_RESPONSE = "question_set_show_correct_answer_after_response";
        String ID = "question_set_question_set_id";
        String NAME = "question_set_name";
        String DESCRIPTION = "question_set_description";
        String QUESTION_SET_TYPE = "question_set_question_set_type";
        /**
         * PULL_DURATION is TEXT rather than INTEGER, so ordering or comparing by it goes character
         * by character; a value of "10" sorts before "9".
         */
        String PULL_DURATION = "question_set_question_set_pull_duration";
        String HIDE_NUMBER_OF_QUESTIONS = "question_set_question_set_hide_number_of_questions";
        String INTRO_LOGO_IMAGE_URL = "question_set_question_set_intro_logo_image_url";
    }
}
