/*
 * Sets out the SQLite questions table as a name, a CREATE TABLE statement and fifteen column-name
 * constants that the statement concatenates. Each row holds a question's texts, label, type, image
 * URL and answer rationales, together with answer-count limits and an ordinal.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface QuestionContract {

    interface Request {
        String TABLE_NAME = "questions";

        /**
         * No column is declared PRIMARY KEY or UNIQUE, so QUESTION_ID may repeat and rows are told
         * apart only by SQLite's implicit rowid. Inserting the same question twice yields two
         * rows.
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                " (" +
                Column.CONTENT_LINK_PRESENT + " INTEGER" +
                ", " +
                Column.ANSWER_CORRECT_RATIONALE + " TEXT" +
                ", " +
                Column.ANSWER_INCORRECT_RATIONALE + " TEXT" +
                ", " +
                Column.ANSWERS_COUNT_USER_RESTRICTION_MIN + " INTEGER" +
                ", " +
                Column.ANSWERS_COUNT_USER_RESTRICTION_MAX + " INTEGER" +
                ", " +
                Column.INTRO_TEXT + " TEXT" +
                ", " +
                Column.FINISH_TEXT + " TEXT" +
                ", " +
                Column.GROUP_TITLE + " TEXT" +
                ", " +
                Column.QUESTION_IMAGE_URL + " TEXT" +
                ", " +
                Column.QUESTION_ID + " INTEGER" +
                ", " +
                Column.QUESTION_LABEL + " TEXT" +
                ", " +
                Column.QUESTION_TEXT + " TEXT" +
                ", " +
                Column.QUESTION_TYPE + " TEXT" +
                ", " +
                Column.ANSWER_DISPLAY_TYPE + " TEXT" +
                ", " +
                Column.ORDINAL + " INTEGER" +
                ")";
    }

    /**
     * ORDINAL and the two answer-count columns are INTEGER, so sorting or comparing them is
     * numeric. CONTENT_LINK_PRESENT is INTEGER as well; SQLite has no boolean type, so any
     * true/false value written here must be an integer.
     */
    interface Column {
        String CONTENT_LINK_PRESENT = "question_content_link_present";
        String ANSWER_CORRECT_RATIONALE = "question_answer_correct_rationale";
        String ANSWER_INCORRECT_RATIONALE = "question_answer_incorrect_rationale";
        String ANSWERS_COUNT_USER_RESTRICTION_MIN = "question_answers_count_user_restriction_min";
        String ANSWERS_COUNT_USER_RESTRICTION_MAX = "question_answers_count_user_restriction_max";
        String INTRO_TEXT = "question_intro_text";
        String FINISH_TEXT = "question_finish_text";
        String GROUP_TITLE = "question_group_title";
        String QUESTION_IMAGE_URL = "question_question_image_url";
        String QUESTION_ID = "question_question_id";
        String QUESTION_LABEL = "question_question_label";
        String QUESTION_TEXT = "question_question_text";
        String QUESTION_TYPE = "question_question_type";
        String ANSWER_DISPLAY_TYPE = "question_answer_display_type";
        String ORDINAL = "question_ordinal";
    }
}
