/*
 * Holds one question set: its settings and texts, its type and the questions asked in it.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.QuestionSetType

/**
 * All fields but questionSetType accept null yet have no default, so each must be passed; only
 * questionSetQuestions may be left out, giving an empty list.
 */
data class AskedQuestionSet(
    val locked: Boolean?,
    val attemptsAllowed: Int?,
    val restrictedMessage: String?,
    val reviewRecommendationsAvailable: Boolean?,
    val needSignature: Boolean?,
    val signatureReasons: List<String>?,
    val restrictUsersFromProgressingToNextQuestion: Boolean?,
    val validationMessageToCompleteLater: String?,
    val allowReviewResponses: Boolean?,
    val hideCompleteLaterButton: Boolean?,
    val showSummaryScreen: Boolean?,
    val disableIntroductionScreen: Boolean?,
    val beforeFirstQuestionText: String?,
    val userId: String?,
    val showParticipantsResponses: Boolean?,
    val showCorrectAnswerAfterResponse: Boolean?,
    val questionSetId: Long?,
    val name: String?,
    val description: String?,
    val questionSetType: QuestionSetType,
    val questionSetQuestions: List<AskedQuestion> = listOf()
)
