/*
 * Maps one question entry of a question set from the Realtime Database onto a mutable object, with
 * the same two-step pattern as the question-set model. Scalar fields come from the reflection
 * mapper through PropertyName keys on both accessors. The answer list is excluded from that mapper
 * and built in parse. parse descends into each child under Answers and passes its inner wrapper
 * node to AnswerModelFirebase.parse. QuestionSetModelFirebase.parse calls this parse once per
 * question child.
 */
package com.solviria.eventsthatflow.data.firebase.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

class QuestionSetQuestionModelFirebase {

    @get:PropertyName(KEY_ANSWER_CORRECT_RATIONALE) @set:PropertyName(KEY_ANSWER_CORRECT_RATIONALE)
    var answerCorrectRationale: String? = null

    @get:PropertyName(KEY_ANSWER_DISPLAY_TYPE)  @set:PropertyName(KEY_ANSWER_DISPLAY_TYPE)
    var answerDisplayType: String? = null

    @get:PropertyName(KEY_ANSWER_INCORRECT_RATIONALE)
    @set:PropertyName(KEY_ANSWER_INCORRECT_RATIONALE)
    var answerIncorrectRationale: String? = null

    /**
     * Excluded from mapping and filled only by parse, in child iteration order; nothing here sorts
     * it.
     */
    @get:Exclude @set:Exclude
    var answers: List<AnswerModelFirebase> = listOf()

    /**
     * Both bounds are nullable and set independently; nothing in this class compares min with max.
     */
    @get:PropertyName(KEY_ANSWERS_COUNT_USER_RESTRICTION_MAX)
    @set:PropertyName(KEY_ANSWERS_COUNT_USER_RESTRICTION_MAX)
    var answersCountUserRestrictionMax: Int? = null

    @get:PropertyName(KEY_ANSWERS_COUNT_USER_RESTRICTION_MIN)
    @set:PropertyName(KEY_ANSWERS_COUNT_USER_RESTRICTION_MIN)
    var answersCountUserRestrictionMin: Int? = null

    @get:PropertyName(KEY_CONTENT_LINK_PRESENT) @set:PropertyName(KEY_CONTENT_LINK_PRESENT)
    var contentLinkPresent: Boolean? = null

    /**
     * Kept as read; parse does not use it to order questions or answers.
     */
    @get:PropertyName(KEY_ORDINAL) @set:PropertyName(KEY_ORDINAL)
    var ordinal: Int? = null

    @get:PropertyName(KEY_QUESTION_ID) @set:PropertyName(KEY_QUESTION_ID)
    var questionId: Long? = null

    @get:PropertyName(KEY_QUESTION_IMAGE_URL) @set:PropertyName(KEY_QUESTION_IMAGE_URL)
    var questionImageUrl: String? = null

    @get:PropertyName(KEY_QUESTION_LABEL) @set:PropertyName(KEY_QUESTION_LABEL)
    var questionLabel: String? = null

    @get:PropertyName(KEY_QUESTION_TEXT) @set:PropertyName(KEY_QUESTION_TEXT)
    var questionText: String? = null

    @get:PropertyName(KEY_QUESTION_TYPE) @set:PropertyName(KEY_QUESTION_TYPE)
    var questionType: String? = null

    companion object {
        /**
         * Used only in parse; no property has this key, so the mapper skips the Answers child.
         */
        private const val KEY_ANSWERS = "Answers"
        private const val KEY_ANSWERS_COUNT_USER_RESTRICTION_MAX = "AnswersCountUserRestrictionMax"
        private const val KEY_ANSWERS_COUNT_USER_RESTRICTION_MIN = "AnswersCountUserRestrictionMin"
        private const val KEY_ANSWER_CORRECT_RATIONALE = "AnswerCorrectRationale"
        private const val KEY_ANSWER_DISPLAY_TYPE = "AnswerDisplayType"
        private const val KEY_ANSWER_INCORRECT_RATIONALE = "AnswerIncorrectRationale"
        private const val KEY_CONTENT_LINK_PRESENT = "ContentLinkPresent"
        private const val KEY_ORDINAL = "Ordinal"
        private const val KEY_QUESTION_ID = "QuestionId"
        private const val KEY_QUESTION_IMAGE_URL = "QuestionImageUrl"
        private const val KEY_QUESTION_LABEL = "QuestionLabel"
        private const val KEY_QUESTION_TEXT = "QuestionText"
        private const val KEY_QUESTION_TYPE = "QuestionType"
        /**
         * Key of the wrapper inside each answer entry; parse passes that inner child, not the
         * entry itself, to AnswerModelFirebase.parse.
         */
        private const val KEY_ANSWER = "Answer"

        /**
         * A null snapshot or an empty node gives null, and the question-set parse then drops this
         * question through its mapNotNull.
         */
        fun parse(dataSnapshot: DataSnapshot?): QuestionSetQuestionModelFirebase? {
            dataSnapshot ?: return null

            // Entries whose wrapped answer parses to null are dropped, so an Answers node with
            // four entries and one failing yields three answers.
            return dataSnapshot.getValue(QuestionSetQuestionModelFirebase::class.java)?.apply {
                // each entry under Answers wraps its data in an Answer child
                answers = dataSnapshot.child(KEY_ANSWERS).children
                        .mapNotNull { AnswerModelFirebase.parse(it.child(KEY_ANSWER)) }
            }
        }
    }
}
