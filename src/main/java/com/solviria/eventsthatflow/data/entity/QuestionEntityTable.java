package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the name and column names of the questions table plus its schema; it is never
 * instantiated.
 */
public final class QuestionEntityTable {

    private QuestionEntityTable() {
    }

    /**
     * Name of the table
     **/
    public static final String NAME = "questions";

    /**
     * {@link Boolean > INTEGER} column: contentLinkPresent
     **/
    public static final String CONTENT_LINK_PRESENT_COLUMN = "question_content_link_present";

    /**
     * {@link String > TEXT} column: answerCorrectRationale
     **/
    public static final String ANSWER_CORRECT_RATIONALE_COLUMN = "question_answer_correct_rationale";

    /**
     * {@link String > TEXT} column: answerIncorrectRationale
     **/
    public static final String ANSWER_INCORRECT_RATIONALE_COLUMN = "question_answer_incorrect_rationale";

    /**
     * {@link Integer > INTEGER} column: answersCountUserRestrictionMin
     **/
    public static final String ANSWERS_COUNT_USER_RESTRICTION_MIN_COLUMN = "question_answers_count_user_restriction_min";

    /**
     * {@link Integer > INTEGER} column: answersCountUserRestrictionMax
     **/
    public static final String ANSWERS_COUNT_USER_RESTRICTION_MAX_COLUMN = "question_answers_count_user_restriction_max";

    /**
     * {@link String > TEXT} column: introText
     **/
    public static final String INTRO_TEXT_COLUMN = "question_intro_text";

    /**
     * {@link String > TEXT} column: finishText
     **/
    public static final String FINISH_TEXT_COLUMN = "question_finish_text";

    /**
     * {@link String > TEXT} column: groupTitle
     **/
    public static final String GROUP_TITLE_COLUMN = "question_group_title";

    /**
     * {@link String > TEXT} column: questionImageUrl
     **/
    public static final String QUESTION_IMAGE_URL_COLUMN = "question_question_image_url";

    /**
     * {@link Long > INTEGER} column: questionId
     **/
    public static final String QUESTION_ID_COLUMN = "question_question_id";

    /**
     * {@link String > TEXT} column: questionLabel
     **/
    public static final String QUESTION_LABEL_COLUMN = "question_question_label";

    /**
     * {@link String > TEXT} column: questionText
     **/
    public static final String QUESTION_TEXT_COLUMN = "question_question_text";

    /**
     * {@link String > TEXT} column: questionType
     **/
    public static final String QUESTION_TYPE_COLUMN = "question_question_type";

    /**
     * {@link Integer > INTEGER} column: ordinal
     **/
    public static final String ORDINAL_COLUMN = "question_ordinal";

    /**
     * {@link String > TEXT} column: answerDisplayType
     **/
    public static final String ANSWER_DISPLAY_TYPE_COLUMN = "question_answer_display_type";


    /**
     * Column types here must match the Java types the resolvers read and write, for example a
     * Boolean stored as INTEGER.
     */
    public static void createTable(SQLiteDatabase database) {
        // The question id is declared INTEGER PRIMARY KEY, so it is SQLite's rowid and a NULL id
        // gets a fresh value on insert.
        database.execSQL("CREATE TABLE " + NAME + " ("
                + CONTENT_LINK_PRESENT_COLUMN + " INTEGER,\n"
                + ANSWER_CORRECT_RATIONALE_COLUMN + " TEXT,\n"
                + ANSWER_INCORRECT_RATIONALE_COLUMN + " TEXT,\n"
                + ANSWERS_COUNT_USER_RESTRICTION_MIN_COLUMN + " INTEGER,\n"
                + ANSWERS_COUNT_USER_RESTRICTION_MAX_COLUMN + " INTEGER,\n"
                + INTRO_TEXT_COLUMN + " TEXT,\n"
                + FINISH_TEXT_COLUMN + " TEXT,\n"
                + GROUP_TITLE_COLUMN + " TEXT,\n"
                + QUESTION_IMAGE_URL_COLUMN + " TEXT,\n"
                + QUESTION_ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + QUESTION_LABEL_COLUMN + " TEXT,\n"
                + QUESTION_TEXT_COLUMN + " TEXT,\n"
                + QUESTION_TYPE_COLUMN + " TEXT,\n"
                + ORDINAL_COLUMN + " INTEGER,\n"
                + ANSWER_DISPLAY_TYPE_COLUMN + " TEXT" + ");");
    }

    /**
     * Does nothing for any old version, so schema changes here need a matching step added.
     */
    public static void updateTable(SQLiteDatabase database, int oldVersion) {
    }
}
