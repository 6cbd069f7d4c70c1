/*
 * Converts one API question-set session into a storage entity. The ids and the disclaimer go into
 * the constructor, and the accepted answers, the question set and the session are filled in
 * afterwards through their own mappers.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.QuestionSessionSetModelApi
import com.solviria.eventsthatflow.data.entity.AnswerEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntity

object QuestionSetSessionApiMapper {

    fun map(api: QuestionSessionSetModelApi): QuestionSetSessionEntity {
        return QuestionSetSessionEntity(
            _questionSetId = api.questionSet?.questionSetId,
            _questionSessionId = api.questionSession?.questionSessionId,
            // The API does not send it; the app stores it as the user moves through the set.
            currentAssessmentId = null,
            disclaimer = api.disclaimer
        ).apply {
            // Null lists, null items and items with no answer are dropped, so a missing field
            // gives an empty list, not null.
            belongToCorrect = (api.belongToCorrect ?: listOf())
                .filterNotNull()
                .map { it.answer }
                .filterNotNull()
                .map<_, AnswerEntity> {
                    AnswerExApiMapper.map(it)
                }

            questionSet = QuestionSetApiMapper.map(api.questionSet)
            questionSession = QuestionSessionApiMapper.map(api.questionSession)
        }
    }

}
