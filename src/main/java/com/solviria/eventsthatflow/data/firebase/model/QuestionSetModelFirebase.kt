/*
 * Maps one question-set node of the Firebase Realtime Database onto a mutable Kotlin object. The
 * database's reflection mapper fills the scalar settings. It matches each property to its stored
 * key through the PropertyName annotations on the getter and setter. The question list is excluded
 * from that mapper and built afterwards by parse, which hands each child under
 * QuestionSetQuestions to QuestionSetQuestionModelFirebase.parse. Callers should go through parse,
 * since getValue alone leaves the question list empty.
 */
package com.solviria.eventsthatflow.data.firebase.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

/**
 * Every property has a default, giving the class the no-argument constructor the mapper needs to
 * create it; a key absent from the node leaves its property null.
 */
class QuestionSetModelFirebase {

    /**
     * Both accessors carry the annotation because the mapper reads through the getter and fills
     * through the setter, and looks each one up by its own name.
     */
    @get:PropertyName(KEY_ATTEMPTS_ALLOWED) @set:PropertyName(KEY_ATTEMPTS_ALLOWED)
    var attemptsAllowed: Int? = null

    @get:PropertyName(KEY_DESCRIPTION) @set:PropertyName(KEY_DESCRIPTION)
    var description: String? = null

    @get:PropertyName(KEY_DISABLE_INTRODUCTION_SCREEN) @set:PropertyName(KEY_DISABLE_INTRODUCTION_SCREEN)
    var disableIntroductionScreen: Boolean? = null

    @get:PropertyName(KEY_HIDE_COMPLETE_LATER_BUTTON) @set:PropertyName(KEY_HIDE_COMPLETE_LATER_BUTTON)
    var hideCompleteLaterButton: Boolean? = null

    /**
     * For a Kotlin property named isLocked the accessors are isLocked() and setLocked(), which the
     * mapper would otherwise tie to the key locked; the annotations pin both to IsLocked.
     */
    @get:PropertyName(KEY_IS_LOCKED) @set:PropertyName(KEY_IS_LOCKED)
    var isLocked: Boolean? = null

    @get:PropertyName(KEY_NAME) @set:PropertyName(KEY_NAME)
    var name: String? = null

    @get:PropertyName(KEY_NEED_SIGNATURE) @set:PropertyName(KEY_NEED_SIGNATURE)
    var needSignature: Boolean? = null

    @get:PropertyName(KEY_QUESTION_SET_ID) @set:PropertyName(KEY_QUESTION_SET_ID)
    var questionSetId: Long? = null

    /**
     * Excluded so the mapper neither fills nor writes it; the empty default remains only if parse
     * is bypassed, since parse always replaces it.
     */
    @get:Exclude @set:Exclude
    var questionSetQuestions: List<QuestionSetQuestionModelFirebase> = listOf()

    @get:PropertyName(KEY_QUESTION_SET_TYPE) @set:PropertyName(KEY_QUESTION_SET_TYPE)
    var questionSetType: String? = null

    @get:PropertyName(KEY_RESTRICT_USERS_FROM_PROGRESSING_TO_NEXT_QUESTION) @set:PropertyName(KEY_RESTRICT_USERS_FROM_PROGRESSING_TO_NEXT_QUESTION)
    var restrictUsersFromProgressingToNextQuestion: Boolean? = null

    @get:PropertyName(KEY_REVIEW_RECOMMENDATIONS_AVAILABLE) @set:PropertyName(KEY_REVIEW_RECOMMENDATIONS_AVAILABLE)
    var reviewRecommendationsAvailable: Boolean? = null

    @get:PropertyName(KEY_SHOW_CORRECT_ANSWER_AFTER_RESPONSE) @set:PropertyName(KEY_SHOW_CORRECT_ANSWER_AFTER_RESPONSE)
    var showCorrectAnswerAfterResponse: Boolean? = null

    @get:PropertyName(KEY_SHOW_PARTICIPANTS_RESPONSES) @set:PropertyName(KEY_SHOW_PARTICIPANTS_RESPONSES)
    var showParticipantsResponses: Boolean? = null

    @get:PropertyName(KEY_SHOW_SUMMARY_SCREEN) @set:PropertyName(KEY_SHOW_SUMMARY_SCREEN)
    var showSummaryScreen: Boolean? = null

    @get:PropertyName(KEY_HIDE_NUMBER_OF_QUESTIONS) @set:PropertyName(KEY_HIDE_NUMBER_OF_QUESTIONS)
    var hideNumberOfQuestions: Boolean? = null

    @get:PropertyName(KEY_INTRO_LOGO_IMAGE_URL) @set:PropertyName(KEY_INTRO_LOGO_IMAGE_URL)
    var introLogoImageUrl: String? = null

    companion object {
        private const val KEY_ATTEMPTS_ALLOWED = "AttemptsAllowed"
        private const val KEY_DESCRIPTION = "Description"
        private const val KEY_DISABLE_INTRODUCTION_SCREEN = "DisableIntroductionScreen"
        private const val KEY_HIDE_COMPLETE_LATER_BUTTON = "HideCompleteLaterButton"
        private const val KEY_IS_LOCKED = "IsLocked"
        private const val KEY_NAME = "Name"
        private const val KEY_NEED_SIGNATURE = "NeedSignature"
        private const val KEY_QUESTION_SET_ID = "QuestionSetID"
        /**
         * Used only by parse; no property carries this key, so the mapper skips that child and the
         * questions arrive solely through parse.
         */
        private const val KEY_QUESTION_SET_QUESTIONS = "QuestionSetQuestions"
        private const val KEY_QUESTION_SET_TYPE = "QuestionSetType"
        private const val KEY_RESTRICT_USERS_FROM_PROGRESSING_TO_NEXT_QUESTION = "RestrictUsersFromProgressingToNextQuestion"
        private const val KEY_REVIEW_RECOMMENDATIONS_AVAILABLE = "ReviewRecommendationsAvailable"
        private const val KEY_SHOW_CORRECT_ANSWER_AFTER_RESPONSE = "ShowCorrectAnswerAfterResponse"
        private const val KEY_SHOW_PARTICIPANTS_RESPONSES = "ShowParticipantsResponses"
        private const val KEY_SHOW_SUMMARY_SCREEN = "ShowSummaryScreen"
        private const val KEY_HIDE_NUMBER_OF_QUESTIONS = "HideNumberOfQuestions"
        private const val KEY_INTRO_LOGO_IMAGE_URL = "IntroLogoImageUrl"

        /**
         * Returns null for a null snapshot or when getValue yields null, as for a node with no
         * data; otherwise the mapped object with its question list attached.
         */
        fun parse(dataSnapshot: DataSnapshot?): QuestionSetModelFirebase? {
            dataSnapshot ?: return null
            // apply runs on the object getValue has just built and returns that same object, so
            // the list is attached after all scalar fields are set.
            return dataSnapshot.getValue(QuestionSetModelFirebase::class.java)?.apply {
                // child() on a missing key gives an empty snapshot, so a set without questions
                // gets an empty list; mapNotNull drops children that parse to null, so three
                // children with one unparseable give a two-item list in child iteration order.
                questionSetQuestions = dataSnapshot.child(KEY_QUESTION_SET_QUESTIONS).children
                        .mapNotNull { QuestionSetQuestionModelFirebase.parse(it) }
            }
        }
    }
}
