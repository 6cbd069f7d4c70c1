/*
 * Carries the server's reply after one answer in a question session is saved. The reply gives
 * progress counts, whether the current answer was correct, and flags that tell the answer screen
 * what to show next, such as a signature, the wrong answers or the review recommendations.
 * Optional text, the activity items and the report statistics come with it.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover all eighteen properties. Every property is
 * nullable, so any key the server leaves out becomes null, and callers must null-check each one
 * before use. The counts are kept exactly as sent and are never computed or checked against each
 * other here.
 */
data class SaveQuestionSessionAnswerResultApi(
    @SerializedName("IsAllQuestionsAnswered") val isAllQuestionsAnswered: Boolean?,
    @SerializedName("AllQuestionsCount") val allQuestionsCount: Int?,
    @SerializedName("AnsweredQuestionsCount") val answeredQuestionsCount: Int?,
    @SerializedName("CorrectAnsweredQuestionsCount") val correctAnsweredQuestionsCount: Int?,
    @SerializedName("NotCorrectAnsweredQuestionsCount") val notCorrectAnsweredQuestionsCount: Int?,
    @SerializedName("CorrectAnswersRequired") val correctAnswersRequired: Boolean?,
    @SerializedName("CorrectAnswersRequiredCount") val correctAnswersRequiredCount: Int?,
    @SerializedName("IsCurrentAnswersCorrect") val isCurrentAnswersCorrect: Boolean?,
    @SerializedName("UserAutolockReason") val userAutolockReason: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("ReviewRecommendationsAvailable") val reviewRecommendationsAvailable: Boolean?,
    @SerializedName("AnswerRationale") val answerRationale: String?,
    @SerializedName("Activities") val activities: List<QuestionActivityItemModelApi>?,
    @SerializedName("AnswerResponse") val answerResponse: String?,
    @SerializedName("KeepAnswerPageActiveAfterAnswer") val keepAnswerPageActiveAfterAnswer: Boolean?,
    @SerializedName("NeedSignature") val needSignature: Boolean?,
    @SerializedName("DisplayIncorrectlyAnsweredQuestions") val displayIncorrectlyAnsweredQuestions: Boolean?,
    @SerializedName("QuestionAnswerReportStatistics") val questionAnswerReportStatistics: QuestionAnswerReportWithAnswerStatisticsModelApi?
) {
}
