/*
 * Builds an assessment answer from a domain Answer by constructor position, leaving the ninth
 * argument null.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.domain.model.Answer
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer

object AnswerPresenterMapper {
    fun map(answer: Answer): AssessmentAnswer {
        return AssessmentAnswer(
                answer.id,
                answer.questionId,
                answer.text,
                answer.label,
                answer.weight,
                answer.parentId,
                answer.singleSelectMode,
                answer.ordinal,
                null,
                answer.image
        )
    }
}
