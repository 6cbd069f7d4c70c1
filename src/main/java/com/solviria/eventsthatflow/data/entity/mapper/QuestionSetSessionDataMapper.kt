/*
 * Assembles the domain QuestionSetSession from a stored one by handing its session, its set and
 * its correct-answer parts to the other mappers in this package.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntity
import com.solviria.eventsthatflow.domain.model.QuestionSetSession

object QuestionSetSessionDataMapper {

    fun map(entity: QuestionSetSessionEntity?): QuestionSetSession? = entity?.run {
        val questionSetSessionDomain =
            QuestionSetSession(
                QuestionSessionDataMapper.map(questionSession),
                QuestionSetDataMapper.map(questionSet),
                (belongToCorrect ?: emptyList())
                    .filterNotNull()
                    .map { AnswerExDataMapper.map(it) },
                currentAssessmentId,
                disclaimer,
            )
        // needReset is not a constructor argument, so it is copied after construction. Without
        // this line the result keeps whatever default its class gives.
        questionSetSessionDomain.needReset = entity.needReset
        questionSetSessionDomain
    }
}
