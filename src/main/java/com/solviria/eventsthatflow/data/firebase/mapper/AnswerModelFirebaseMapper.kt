package com.solviria.eventsthatflow.data.firebase.mapper

import com.solviria.eventsthatflow.data.firebase.model.AnswerModelFirebase
import com.solviria.eventsthatflow.domain.model.Answer

/**
 * Copies every field one to one, with no conversion or defaulting; the firebase answer has no
 * weight or parent, so those stay null.
 */
object AnswerModelFirebaseMapper {
    fun map(model: AnswerModelFirebase): Answer {
        return with(model) {
            Answer(
                    weight = null,
                    parentId = null,
                    image = answerImage,
                    id = answerId,
                    label = answerLabel,
                    text = answerText,
                    singleSelectMode = singleSelectMode,
                    ordinal = ordinal,
                    questionId = questionId
            )
        }
    }
}
