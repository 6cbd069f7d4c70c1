/*
 * Maps a nullable Firebase question-set meta record to its domain form. Null stays null. Otherwise
 * each belongToCorrect answer goes through AnswerModelFirebaseMapper and the nested set through
 * QuestionSetModelFirebaseMapper, which may itself yield null.
 */
package com.solviria.eventsthatflow.data.firebase.mapper

import com.solviria.eventsthatflow.data.firebase.model.QuestionSetMetaModelFirebase
import com.solviria.eventsthatflow.domain.model.ars.QuestionSetMetaModel

object QuestionSetMetaModelFirebaseMapper {
    fun map(model: QuestionSetMetaModelFirebase?): QuestionSetMetaModel? {
        return if (model == null) null
        else {
            return with(model) {
                QuestionSetMetaModel(
                        belongToCorrect = belongToCorrect.map { AnswerModelFirebaseMapper.map(it) },
                        questionSet = QuestionSetModelFirebaseMapper.map(questionSet)
                )
            }
        }
    }
}
