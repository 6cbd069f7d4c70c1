/*
 * Converts an extended API question set into a storage entity, or returns null for null input.
 * Settings are copied in the constructor, and signature reasons and questions are filled in
 * afterwards. Each question is converted through QuestionApiMapper, which also converts that
 * question's answers.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.QuestionSetExApi
import com.solviria.eventsthatflow.data.entity.QuestionSetEntity

object QuestionSetApiMapper {

    fun map(api: QuestionSetExApi?): QuestionSetEntity? {
        return api?.let {
            // pullDuration is always null in entities built here; no API field is read for it.
            QuestionSetEntity(
                locked = it.isLocked,
                attemptsAllowed = it.attemptsAllowed,
                restrictedMessage = it.restrictedMessage,
                reviewRecommendationsAvailable = it.reviewRecommendationsAvailable,
                needSignature = it.needSignature,
                restrictUsersFromProgressingToNextQuestion = it.restrictUsersFromProgressingToNextQuestion,
                validationMessageToCompleteLater = it.validationMessageToCompleteLater,
                allowReviewResponses = it.allowReviewResponses,
                hideCompleteLaterButton = it.hideCompleteLaterButton,
                showSummaryScreen = it.showSummaryScreen,
                disableIntroductionScreen = it.disableIntroductionScreen,
                beforeFirstQuestionText = it.beforeFirstQuestionText,
                userId = it.userId,
                showParticipantsResponses = it.showParticipantsResponses,
                showCorrectAnswerAfterResponse = it.showCorrectAnswerAfterResponse,
                questionSetId = it.questionSetId,
                name = it.name,
                description = it.description,
                questionSetType = it.questionSetType,
                pullDuration = null,
                hideNumberOfQuestions = it.hideNumberOfQuestions,
                introLogoImageUrl = it.introLogoImageUrl,
            ).apply {
                // A null reasons list is stored as an empty list rather than null.
                signatureReasons = it.signatureReasons.orEmpty()
                // A null list becomes empty, and null entries are dropped first, so each remaining
                // question reaches QuestionApiMapper.map non-null and becomes one entity. For
                // example, [q1, null, q2] gives two question entities.
                questionSetQuestions = it.questionSetQuestions.orEmpty().filterNotNull()
                    .mapNotNull(QuestionApiMapper::map)
            }
        }
    }

}
