/*
 * Converts one Firebase question-set question into the domain Question. Its answers are mapped
 * through AnswerModelFirebaseMapper, and its type strings are resolved through the QuestionType
 * and AnswerDisplayType lookups. Intro, finish and group-title text are always null.
 */
package com.solviria.eventsthatflow.data.firebase.mapper

import com.solviria.eventsthatflow.data.firebase.model.QuestionSetQuestionModelFirebase
import com.solviria.eventsthatflow.domain.model.Question
import com.solviria.eventsthatflow.domain.model.type.AnswerDisplayType
import com.solviria.eventsthatflow.domain.model.type.QuestionType

object QuestionSetQuestionModelFirebaseMapper {
    fun map(model: QuestionSetQuestionModelFirebase): Question {
        return with(model) {
            // answerDisplayType is normalised by a round trip through the enum. A name the lookup
            // returns as null or as UNKNOWN becomes null, and a recognised name is replaced by
            // that entry's itemName.
            Question(
                    contentLinkPresent = contentLinkPresent,
                    answerCorrectRationale = answerCorrectRationale,
                    answerIncorrectRationale = answerIncorrectRationale,
                    answersCountUserRestrictionMin = answersCountUserRestrictionMin,
                    answersCountUserRestrictionMax = answersCountUserRestrictionMax,
                    introText = null,
                    finishText = null,
                    groupTitle = null,
                    questionId = questionId,
                    questionImageUrl = questionImageUrl,
                    questionLabel = questionLabel,
                    questionText = questionText,
                    questionType = QuestionType.getItemTypeByName(model.questionType),
                    ordinal = ordinal,
                    answerDisplayType = AnswerDisplayType.getItemTypeByItemName(answerDisplayType)?.takeIf { it != AnswerDisplayType.UNKNOWN }?.itemName,
                    answers = answers.map { AnswerModelFirebaseMapper.map(it) }
            )
        }
    }
}
