/*
 * Rebuilds a QuestionEntity from the questions row at the cursor's current position, as StorIO's
 * get operations need. Each column is found by name through the QuestionEntityTable constants, so
 * the query's column order does not matter, but all fifteen columns must be in the cursor. Numeric
 * and boolean columns are checked with isNull first, so a SQL NULL reaches the entity as null
 * instead of 0 or false.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class QuestionEntityStorIOSQLiteGetResolver extends DefaultGetResolver<QuestionEntity> {

    @Override
    public QuestionEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Boolean contentLinkPresent = null;
        // The value is stored as INTEGER, and only 1 becomes true, so 0 or any other number, such
        // as 2, becomes false.
        if (!cursor.isNull(cursor.getColumnIndex(QuestionEntityTable.CONTENT_LINK_PRESENT_COLUMN)))
            contentLinkPresent = cursor.getInt(cursor.getColumnIndex(QuestionEntityTable.CONTENT_LINK_PRESENT_COLUMN)) == 1;

        // Text columns skip the isNull check because getString already returns null for a SQL
        // NULL.
        String answerCorrectRationale = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.ANSWER_CORRECT_RATIONALE_COLUMN));

        String answerIncorrectRationale = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.ANSWER_INCORRECT_RATIONALE_COLUMN));

        // Min and max are read separately, and nothing here checks that min is no greater than
        // max.
        Integer answersCountUserRestrictionMin = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionEntityTable.ANSWERS_COUNT_USER_RESTRICTION_MIN_COLUMN)))
            answersCountUserRestrictionMin = cursor.getInt(cursor.getColumnIndex(QuestionEntityTable.ANSWERS_COUNT_USER_RESTRICTION_MIN_COLUMN));

        Integer answersCountUserRestrictionMax = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionEntityTable.ANSWERS_COUNT_USER_RESTRICTION_MAX_COLUMN)))
            answersCountUserRestrictionMax = cursor.getInt(cursor.getColumnIndex(QuestionEntityTable.ANSWERS_COUNT_USER_RESTRICTION_MAX_COLUMN));

        String introText = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.INTRO_TEXT_COLUMN));

        String finishText = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.FINISH_TEXT_COLUMN));

        String groupTitle = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.GROUP_TITLE_COLUMN));

        String questionImageUrl = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.QUESTION_IMAGE_URL_COLUMN));

        // questionId is the table's INTEGER PRIMARY KEY and is read as a long.
        Long questionId = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionEntityTable.QUESTION_ID_COLUMN)))
            questionId = cursor.getLong(cursor.getColumnIndex(QuestionEntityTable.QUESTION_ID_COLUMN));

        String questionLabel = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.QUESTION_LABEL_COLUMN));

        String questionText = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.QUESTION_TEXT_COLUMN));

        String questionType = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.QUESTION_TYPE_COLUMN));

        Integer ordinal = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionEntityTable.ORDINAL_COLUMN)))
            ordinal = cursor.getInt(cursor.getColumnIndex(QuestionEntityTable.ORDINAL_COLUMN));

        String answerDisplayType = cursor.getString(cursor.getColumnIndex(QuestionEntityTable.ANSWER_DISPLAY_TYPE_COLUMN));

        // Arguments must follow the constructor's parameter order. Swapping two String values,
        // such as introText and finishText, would still compile but would put the text in the
        // wrong fields.
        return new QuestionEntity(
                contentLinkPresent,
                answerCorrectRationale,
                answerIncorrectRationale,
                answersCountUserRestrictionMin,
                answersCountUserRestrictionMax,
                introText,
                finishText,
                groupTitle,
                questionImageUrl,
                questionId,
                questionLabel,
                questionText,
                questionType,
                ordinal,
                answerDisplayType
        );
    }
}
