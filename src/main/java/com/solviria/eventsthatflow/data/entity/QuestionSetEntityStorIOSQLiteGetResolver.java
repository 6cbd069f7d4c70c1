/*
 * Rebuilds one QuestionSetEntity from the current cursor row by reading 22 columns of the
 * question_sets table by name. Each flag column is an INTEGER that becomes a nullable Boolean. The
 * id becomes a nullable Long and the attempt count a nullable Integer. Text columns are read as
 * strings. The column names are literals that must match QuestionSetEntityTable and the keys
 * written by QuestionSetEntityStorIOSQLitePutResolver, so renaming a column there means changing
 * it here as well. StorIO calls mapFromCursor once per row, with the cursor already positioned on
 * that row.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class QuestionSetEntityStorIOSQLiteGetResolver extends DefaultGetResolver<QuestionSetEntity>{
    @Override
    public QuestionSetEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Each flag maps three ways: SQL NULL stays null, a stored 1 becomes true, and any other
        // number, such as 0, becomes false. Checking isNull first keeps an unset flag apart from
        // false, because getInt alone cannot report NULL.
        Boolean isLockedYesOrNo = null;
        if (!cursor.isNull(cursor.getColumnIndex("question_set_is_locked"))) {
            isLockedYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_is_locked")) == 1;
        }
        // This is null-checked like the flags, so an unset attempt limit reaches the entity as
        // null rather than as a number.
        Integer attemptsAllowed = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_attempts_allowed")))
            attemptsAllowed = cursor.getInt(cursor.getColumnIndex("question_set_attempts_allowed"));
        // Text columns are read without an isNull check and passed to the entity exactly as the
        // cursor returns them.
        String restrictedMessage = cursor.getString(cursor.getColumnIndex("question_set_restricted_message"));
        Boolean reviewRecommendationsAvailableYesOrNo = null;
        if (!cursor.isNull(cursor.getColumnIndex("question_set_review_recommendations_available"))){
            reviewRecommendationsAvailableYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_review_recommendations_available")) == 1;
        }
        Boolean needSignatureYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_need_signature"))){
            needSignatureYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_need_signature")) == 1;
        }
        Boolean restrictUserProgressingToNextQuestionYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_restrict_users_from_progressing_to_next_question"))){
            restrictUserProgressingToNextQuestionYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_restrict_users_from_progressing_to_next_question")) == 1;
        }
        String validationMessageToCompleteLater = cursor.getString(cursor.getColumnIndex("question_set_validation_message_to_complete_later"));
        Boolean allowReviewResponsesYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_allow_review_responses"))){
            allowReviewResponsesYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_allow_review_responses")) == 1;
        }
        Boolean hideCompleteLaterButtonYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_hide_complete_later_button"))){
            hideCompleteLaterButtonYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_hide_complete_later_button")) == 1;
        }
        Boolean showSummaryScreenYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_show_summary_screen"))){
            showSummaryScreenYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_show_summary_screen")) == 1;
        }
        Boolean disableIntroductionScreenYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_disable_introduction_screen"))){
            disableIntroductionScreenYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_disable_introduction_screen")) == 1;
        }
        String beforeFirstQuestionText = cursor.getString(cursor.getColumnIndex("question_set_before_first_question_text"));
        String userId = cursor.getString(cursor.getColumnIndex("question_set_user_id"));
        Boolean showParticipantsResponsesYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_show_participants_responses"))){
            showParticipantsResponsesYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_show_participants_responses")) == 1;
        }
        Boolean showCorrectAnswerAfterResponseYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_show_correct_answer_after_response"))){
            showCorrectAnswerAfterResponseYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_show_correct_answer_after_response")) == 1;
        }
        // This is the primary key column. The put resolver's update query filters on this same
        // column, question_set_question_set_id, so both names must stay identical.
        Long questionSetId = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_question_set_id"))){
            questionSetId = cursor.getLong(cursor.getColumnIndex("question_set_question_set_id"));
        }
        // Name, description, type and pull duration are all TEXT columns, so the pull duration
        // reaches the entity as a raw string and is not parsed here.
        String nameOfQuestionSet = cursor.getString(cursor.getColumnIndex("question_set_name"));
        String questionSetDescription = cursor.getString(cursor.getColumnIndex("question_set_description"));
        String questionSetType = cursor.getString(cursor.getColumnIndex("question_set_question_set_type"));
        String questionSetPullDuration = cursor.getString(cursor.getColumnIndex("question_set_question_set_pull_duration"));

        Boolean hideNumberOfQuestionsYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_question_set_hide_number_of_questions"))){
            hideNumberOfQuestionsYesOrNo = cursor.getInt(cursor.getColumnIndex("question_set_question_set_hide_number_of_questions")) == 1;
        }
        String introLogoImageUrl = cursor.getString(cursor.getColumnIndex("question_set_question_set_intro_logo_image_url"));

        // The arguments are positional, so their order must follow the QuestionSetEntity
        // constructor exactly. Swapping two Boolean flags here would still compile but would put
        // each value into the wrong field.
        return new QuestionSetEntity(isLockedYesOrNo, attemptsAllowed, restrictedMessage, reviewRecommendationsAvailableYesOrNo, needSignatureYesOrNo, restrictUserProgressingToNextQuestionYesOrNo, validationMessageToCompleteLater, allowReviewResponsesYesOrNo, hideCompleteLaterButtonYesOrNo, showSummaryScreenYesOrNo, disableIntroductionScreenYesOrNo, beforeFirstQuestionText, userId, showParticipantsResponsesYesOrNo, showCorrectAnswerAfterResponseYesOrNo, questionSetId, nameOfQuestionSet, questionSetDescription, questionSetType, questionSetPullDuration, hideNumberOfQuestionsYesOrNo, introLogoImageUrl);
    }
}
