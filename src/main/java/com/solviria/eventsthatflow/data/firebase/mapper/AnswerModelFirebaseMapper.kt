package com.solviria.eventsthatflow.data.firebase.mapper

import com.solviria.eventsthatflow.data.firebase.model.AnswerModelFirebase
import com.solviria.eventsthatflow.domain.model.Answer

/**
 * Copies every field one to one, with no conversion or defaulting.
 */
object AnswerModelFirebaseMapper {
    fun map(model: AnswerModelFirebase): Answer {
        return with(model) {
            Answer(
                    answerImage = answerImage,
                    answerId = answerId,
                    answerLabel = answerLabel,
                    answerText = answerText,
                    singleSelectMode = singleSelectMode,
                    ordinal = ordinal,
                    questionId = questionId
            )
        }
    }
}
