/*
 * Holds one question set's settings and its questions as an immutable value. Nearly every property
 * is nullable, so code that reads it must handle a missing value for each one.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.QuestionSetType

/**
 * Only questionSetType and hideNumberOfQuestions are non-null, so they are the only values every
 * caller must supply. The lists in signatureReasons and questionSetQuestions may also contain null
 * elements. Generated equals and copy() use all twenty-three properties.
 */
data class QuestionSet(
    val locked: Boolean?,
    val attemptsAllowed: Int?,
    val restrictedMessage: String?,
    val reviewRecommendationsAvailable: Boolean?,
    val needSignature: Boolean?,
    val signatureReasons: List<String?>?,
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
    val questionSetQuestions: List<Question?>?,
    val hideNumberOfQuestions: Boolean,
    val introLogoImageUrl: String?
)
