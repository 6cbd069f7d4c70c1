/*
 * Copies an answer entity into the domain Answer by constructor position, so the argument order
 * must follow that constructor's parameters.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.AnswerEntity
import com.solviria.eventsthatflow.domain.model.Answer

object AnswerExDataMapper {
  fun map(answerEntity: AnswerEntity): Answer {
    return Answer(
        answerEntity.weight,
        answerEntity.singleSelectMode,
        answerEntity.parentAnswerId,
        answerEntity.answerImage,
        answerEntity.answerId,
        answerEntity.questionId,
        answerEntity.answerLabel,
        answerEntity.answerText,
        answerEntity.ordinal
    )
  }
}
