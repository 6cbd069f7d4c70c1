/*
 * Converts an extended API question into a storage entity. Scalar fields are copied in the
 * constructor, and the answers are filled in afterwards.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.QuestionExApi
import com.solviria.eventsthatflow.data.entity.QuestionEntity

object QuestionApiMapper {

    fun map(api: QuestionExApi?): QuestionEntity? {
        return api?.let {
            QuestionEntity(
                contentLinkPresent = it.isContentLinkPresent,
                answerCorrectRationale = it.answerCorrectRationale,
                answerIncorrectRationale = it.answerIncorrectRationale,
                answersCountUserRestrictionMin = it.answersCountUserRestrictionMin,
                answersCountUserRestrictionMax = it.answersCountUserRestrictionMax,
                introText = it.introText,
                finishText = it.finishText,
                groupTitle = it.groupTitle,
                questionImageUrl = it.questionImageUrl,
                questionId = it.questionId,
                questionLabel = it.questionLabel,
                questionText = it.questionText,
                questionType = it.questionType,
                ordinal = it.ordinal,
                answerDisplayType = it.answerDisplayType,
            ).apply {
                // Answers are assigned in apply rather than in the constructor. A null list
                // becomes empty, and both null wrappers and wrappers without an inner answer are
                // skipped. For example, wrappers [null, {answer=A}, {answer=null}] give one answer
                // built from A by AnswerExApiMapper.
                answers = it.answers.orEmpty().filterNotNull().mapNotNull { answerModel -> answerModel.answer }
                    .map(AnswerExApiMapper::map)
            }
        }
    }

}
