/*
 * Gives StorIO the insert query, the update query and the column values it needs to write a
 * QuestionEntity to the questions table. DefaultPutResolver chooses which query to run, and both
 * use the fifteen values from mapToContentValues, including the question id.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class QuestionEntityStorIOSQLitePutResolver extends DefaultPutResolver<QuestionEntity> {

    /**
     * Only the table is named here, and the columns and their values come from mapToContentValues.
     */
    @Override
    public InsertQuery mapToInsertQuery(QuestionEntity object) {
        return InsertQuery.builder()
                .table(QuestionEntityTable.NAME)
                .build();
    }

    /**
     * Matches on questionId, the table's primary key, so an update changes at most one row.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(QuestionEntity object) {
        return UpdateQuery.builder()
                .table(QuestionEntityTable.NAME)
                .where(QuestionEntityTable.QUESTION_ID_COLUMN + " = ?")
                .whereArgs(object.getQuestionId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(QuestionEntity object) {
        // The capacity of 15 matches the fifteen columns put below.
        ContentValues contentValues = new ContentValues(15);

        // The Boolean goes into the INTEGER column as 1 or 0, and the get resolver reads it back
        // with 1 as true.
        contentValues.put(QuestionEntityTable.CONTENT_LINK_PRESENT_COLUMN, object.getContentLinkPresent());

        contentValues.put(QuestionEntityTable.ANSWER_CORRECT_RATIONALE_COLUMN, object.getAnswerCorrectRationale());

        contentValues.put(QuestionEntityTable.ANSWER_INCORRECT_RATIONALE_COLUMN, object.getAnswerIncorrectRationale());

        contentValues.put(QuestionEntityTable.ANSWERS_COUNT_USER_RESTRICTION_MIN_COLUMN, object.getAnswersCountUserRestrictionMin());

        contentValues.put(QuestionEntityTable.ANSWERS_COUNT_USER_RESTRICTION_MAX_COLUMN, object.getAnswersCountUserRestrictionMax());

        contentValues.put(QuestionEntityTable.INTRO_TEXT_COLUMN, object.getIntroText());

        contentValues.put(QuestionEntityTable.FINISH_TEXT_COLUMN, object.getFinishText());

        contentValues.put(QuestionEntityTable.GROUP_TITLE_COLUMN, object.getGroupTitle());

        contentValues.put(QuestionEntityTable.QUESTION_IMAGE_URL_COLUMN, object.getQuestionImageUrl());

        // The id is written too, so an update rewrites the key column with the same value its
        // where clause matched.
        contentValues.put(QuestionEntityTable.QUESTION_ID_COLUMN, object.getQuestionId());

        contentValues.put(QuestionEntityTable.QUESTION_LABEL_COLUMN, object.getQuestionLabel());

        contentValues.put(QuestionEntityTable.QUESTION_TEXT_COLUMN, object.getQuestionText());

        contentValues.put(QuestionEntityTable.QUESTION_TYPE_COLUMN, object.getQuestionType());

        contentValues.put(QuestionEntityTable.ORDINAL_COLUMN, object.getOrdinal());

        contentValues.put(QuestionEntityTable.ANSWER_DISPLAY_TYPE_COLUMN, object.getAnswerDisplayType());

        return contentValues;
    }
}
