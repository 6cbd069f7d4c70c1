/*
 * Assembles question-set metadata entirely by hand. Both fields are Exclude-marked, so parse
 * creates an empty instance and reads each child node itself. Any non-null snapshot yields an
 * instance, even one with no children.
 */
package com.solviria.eventsthatflow.data.firebase.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude

class QuestionSetMetaModelFirebase {
    @get:Exclude
    @set:Exclude
    var questionSet: QuestionSetModelFirebase? = null

    @get:Exclude
    @set:Exclude
    var belongToCorrect: List<AnswerModelFirebase> = emptyList()

    companion object {
        private const val KEY_QUESTION_SET = "QuestionSet"
        private const val KEY_BELONG_TO_CORRECT = "BelongToCorrect"
        private const val KEY_ANSWER = "Answer"
        fun parse(dataSnapshot: DataSnapshot?) = dataSnapshot?.let {
            QuestionSetMetaModelFirebase().apply {
                // Each BelongToCorrect child nests its answer under an Answer node. Children whose
                // answer does not map are dropped.
                belongToCorrect = it.child(KEY_BELONG_TO_CORRECT).children.mapNotNull { snapshot ->
                    AnswerModelFirebase.parse(snapshot.child(KEY_ANSWER))
                }
                // Whether this ends null depends on QuestionSetModelFirebase.parse for the
                // QuestionSet child.
                questionSet = QuestionSetModelFirebase.parse(it.child(KEY_QUESTION_SET))
            }
        }
    }
}
