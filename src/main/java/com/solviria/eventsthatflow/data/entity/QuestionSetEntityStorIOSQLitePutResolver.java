/*
 * Turns a QuestionSetEntity into a write against the question_sets table. StorIO's
 * DefaultPutResolver looks for a row that matches the update query's where clause. It updates that
 * row if one exists and otherwise inserts, using the ContentValues built here in both cases. The
 * where clause targets question_set_question_set_id, the table's INTEGER PRIMARY KEY, so putting
 * an entity whose id is already stored replaces that row's values.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class QuestionSetEntityStorIOSQLitePutResolver extends DefaultPutResolver<QuestionSetEntity> {
    @Override
    public InsertQuery mapToInsertQuery(QuestionSetEntity object) {
        // Only the table is named here; the columns and their values come from mapToContentValues.
        return InsertQuery.builder()
                .table(QuestionSetEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(QuestionSetEntity object) {
        // Because the filter is on the primary key, each put updates at most one row.
        return UpdateQuery.builder()
                .table(QuestionSetEntityTable.NAME)
                .where("question_set_question_set_id = ?")
                .whereArgs(object.getQuestionSetId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(QuestionSetEntity object) {
        // The initial size matches the 22 columns written below. Each key must match a name the
        // get resolver reads, or the value is written but never read back.
        ContentValues contentValues = new ContentValues(22);
        // Boolean flags are stored as INTEGER 1 or 0, which the get resolver turns back into true
        // or false. A null flag stays NULL.
        contentValues.put("question_set_is_locked", object.getLocked());
        contentValues.put("question_set_attempts_allowed", object.getAttemptsAllowed());
        contentValues.put("question_set_restricted_message", object.getRestrictedMessage());
        contentValues.put("question_set_review_recommendations_available", object.getReviewRecommendationsAvailable());
        contentValues.put("question_set_need_signature", object.getNeedSignature());
        contentValues.put("question_set_restrict_users_from_progressing_to_next_question", object.getRestrictUsersFromProgressingToNextQuestion());
        contentValues.put("question_set_validation_message_to_complete_later", object.getValidationMessageToCompleteLater());
        contentValues.put("question_set_allow_review_responses", object.getAllowReviewResponses());
        contentValues.put("question_set_hide_complete_later_button", object.getHideCompleteLaterButton());
        contentValues.put("question_set_show_summary_screen", object.getShowSummaryScreen());
        contentValues.put("question_set_disable_introduction_screen", object.getDisableIntroductionScreen());
        contentValues.put("question_set_before_first_question_text", object.getBeforeFirstQuestionText());
        contentValues.put("question_set_user_id", object.getUserId());
        contentValues.put("question_set_show_participants_responses", object.getShowParticipantsResponses());
        contentValues.put("question_set_show_correct_answer_after_response", object.getShowCorrectAnswerAfterResponse());
        // The id is also written on insert. When it is null, SQLite assigns a new rowid to the
        // INTEGER PRIMARY KEY column.
        contentValues.put("question_set_question_set_id", object.getQuestionSetId());
        contentValues.put("question_set_name", object.getName());
        contentValues.put("question_set_description", object.getDescription());
        contentValues.put("question_set_question_set_type", object.getQuestionSetType());
        contentValues.put("question_set_question_set_pull_duration", object.getPullDuration());
        contentValues.put("question_set_question_set_hide_number_of_questions", object.getHideNumberOfQuestions());
        contentValues.put("question_set_question_set_intro_logo_image_url", object.getIntroLogoImageUrl());

        return contentValues;
    }
}
