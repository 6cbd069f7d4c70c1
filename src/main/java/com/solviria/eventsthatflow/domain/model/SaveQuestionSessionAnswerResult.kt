/*
 * Carries the outcome of saving one answer in a question session: answer counts, correctness,
 * required-correct thresholds, lock reason, feedback text, display flags and report statistics.
 */
package com.solviria.eventsthatflow.domain.model

/**
 * Every property is nullable with no default, so callers pass each explicitly and readers must
 * handle null.
 */
data class SaveQuestionSessionAnswerResult (
	val isAllQuestionsAnswered: Boolean?,
	val allQuestionsCount: Int?,
	val answeredQuestionsCount: Int?,
	val correctAnsweredQuestionsCount: Int?,
	val notCorrectAnsweredQuestionsCount: Int?,
	val correctAnswersRequired: Boolean?,
	val correctAnswersRequiredCount: Int?,
	val isCurrentAnswersCorrect: Boolean?,
	val userAutolockReason: String?,
	val message: String?,
	val reviewRecommendationsAvailable: Boolean?,
	val answerRationale: String?,
	val answerResponse: String?,
	val keepAnswerPageActiveAfterAnswer: Boolean?,
	val needSignature: Boolean?,
	val displayIncorrectlyAnsweredQuestions: Boolean?,
	val questionAnswerReportStatistics: QuestionAnswerReportWithAnswerStatisticsModel?
)
