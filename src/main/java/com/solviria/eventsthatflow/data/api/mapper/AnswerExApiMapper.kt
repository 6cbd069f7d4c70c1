/*
 * Copies an API answer into an AnswerEntity field by field, where isSingleSelectMode is stored as
 * singleSelectMode.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.AnswerExApi
import com.solviria.eventsthatflow.data.entity.AnswerEntity

object AnswerExApiMapper {
    /**
     * Accepts only a non-null model, so callers must remove nulls before mapping.
     */
    fun map(api: AnswerExApi): AnswerEntity =
        AnswerEntity(
            answerId = api.answerId,
            parentAnswerId = api.parentAnswerId,
            weight = api.weight,
            singleSelectMode = api.isSingleSelectMode,
            answerImage = api.answerImage,
            questionId = api.questionId,
            answerLabel = api.answerLabel,
            answerText = api.answerText,
            ordinal = api.ordinal
        )
}
