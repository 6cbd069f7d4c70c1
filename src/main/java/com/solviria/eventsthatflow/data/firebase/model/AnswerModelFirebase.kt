/*
 * Maps one answer node of a Firebase Realtime Database snapshot onto a mutable bean with nullable
 * properties. DataSnapshot.getValue fills the bean through the public no-argument constructor, and
 * PropertyName binds each property to its capitalized database key.
 */
package com.solviria.eventsthatflow.data.firebase.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.PropertyName

class AnswerModelFirebase {
    /**
     * PropertyName is placed on both getter and setter so that reads and writes use the same key.
     * A key absent from the node leaves its property null.
     */
    @get:PropertyName("AnswerID")
    @set:PropertyName("AnswerID")
    var answerId: Long? = null

    @get:PropertyName("AnswerLabel")
    @set:PropertyName("AnswerLabel")
    var answerLabel: String? = null

    @get:PropertyName("AnswerImage")
    @set:PropertyName("AnswerImage")
    var answerImage: String? = null

    @get:PropertyName("AnswerText")
    @set:PropertyName("AnswerText")
    var answerText: String? = null

    @get:PropertyName("Ordinal")
    @set:PropertyName("Ordinal")
    var ordinal: Int? = null

    @get:PropertyName("QuestionID")
    @set:PropertyName("QuestionID")
    var questionId: Long? = null

    @get:PropertyName("SingleSelectMode")
    @set:PropertyName("SingleSelectMode")
    var singleSelectMode: Boolean? = null

    companion object {
        private const val KEY_ANSWER_ID = "AnswerID"
        private const val KEY_ANSWER_LABEL = "AnswerLabel"
        private const val KEY_ANSWER_IMAGE = "AnswerImage"
        private const val KEY_ANSWER_TEXT = "AnswerText"
        private const val KEY_ORDINAL = "Ordinal"
        private const val KEY_QUESTION_ID = "QuestionID"
        private const val KEY_SINGLE_SELECT_MODE = "SingleSelectMode"
        /**
         * A null snapshot short-circuits to null. Otherwise all mapping is done by getValue, and
         * the KEY_ strings above only repeat the PropertyName keys.
         */
        fun parse(dataSnapshot: DataSnapshot?) = dataSnapshot?.getValue(AnswerModelFirebase::class.java)
    }
}
