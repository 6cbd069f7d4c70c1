/*
 * Maps one row of the question_sets table to a mutable object through StorIO's
 * annotation-generated resolvers, with every column a nullable constructor property defaulting to
 * null. An instance can therefore be built from any subset of columns. questionSetId is the key
 * column. The two list properties in the class body have no column annotation, so they are held
 * only in memory and must be filled separately.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The creator-annotated constructor is what the generated get resolver calls, so each parameter
 * name and type must line up with its annotated column. A column added without a matching
 * constructor parameter would break that generated mapping.
 */
@StorIOSQLiteType(table = "question_sets")
data class QuestionSetEntity @StorIOSQLiteCreator constructor(

    @StorIOSQLiteColumn(name = "question_set_is_locked")
    var locked: Boolean? = null,

    @StorIOSQLiteColumn(name = "question_set_attempts_allowed")
    var attemptsAllowed: Int? = null,

    @StorIOSQLiteColumn(name = "question_set_restricted_message")
    var restrictedMessage: String? = null,

    @StorIOSQLiteColumn(name = "question_set_review_recommendations_available")
    var reviewRecommendationsAvailable: Boolean? = null,

    @StorIOSQLiteColumn(name = "question_set_need_signature")
    var needSignature: Boolean? = null,
    @StorIOSQLiteColumn(name = "question_set_restrict_users_from_progressing_to_next_question")
    var restrictUsersFromProgressingToNextQuestion: Boolean? = null,
    @StorIOSQLiteColumn(name = "question_set_validation_message_to_complete_later")
    var validationMessageToCompleteLater: String? = null,
    @StorIOSQLiteColumn(name = "question_set_allow_review_responses")
    var allowReviewResponses: Boolean? = null,
    @StorIOSQLiteColumn(name = "question_set_hide_complete_later_button")
    var hideCompleteLaterButton: Boolean? = null,
    @StorIOSQLiteColumn(name = "question_set_show_summary_screen")
    var showSummaryScreen: Boolean? = null,
    @StorIOSQLiteColumn(name = "question_set_disable_introduction_screen")
    var disableIntroductionScreen: Boolean? = null,
    @StorIOSQLiteColumn(name = "question_set_before_first_question_text")
    var beforeFirstQuestionText: String? = null,
    @StorIOSQLiteColumn(name = "question_set_user_id")
    var userId: String? = null,
    @StorIOSQLiteColumn(name = "question_set_show_participants_responses")
    var showParticipantsResponses: Boolean? = null,
    @StorIOSQLiteColumn(name = "question_set_show_correct_answer_after_response")
    var showCorrectAnswerAfterResponse: Boolean? = null,
    @StorIOSQLiteColumn(name = "question_set_question_set_id", key = true)
    var questionSetId: Long? = null,
    @StorIOSQLiteColumn(name = "question_set_name")
    var name: String? = null,
    @StorIOSQLiteColumn(name = "question_set_description")
    var description: String? = null,
    @StorIOSQLiteColumn(name = "question_set_question_set_type")
    var questionSetType: String? = null,

    @StorIOSQLiteColumn(name = "question_set_question_set_pull_duration")
    var pullDuration: String? = null,
    @StorIOSQLiteColumn(name = "question_set_question_set_hide_number_of_questions")
    var hideNumberOfQuestions: Boolean? = null,
    @StorIOSQLiteColumn(name = "question_set_question_set_intro_logo_image_url")
    var introLogoImageUrl: String? = null
) {
    // This list has no column annotation, so StorIO neither reads nor writes it, and a freshly
    // loaded entity starts with an empty list. Being declared outside the constructor, it is also
    // left out of equals, hashCode, toString and copy, so copy() resets it to empty.
    var questionSetQuestions: List<QuestionEntity> = listOf()
    // This list follows the same rules as questionSetQuestions: it is not persisted, starts empty,
    // and is ignored by the data-class equality and copy.
    var signatureReasons: List<String> = listOf()
}
