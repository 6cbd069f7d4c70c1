/*
 * Copies an API answer-submission result into the domain model, one field at a time. It also
 * converts the nested answer statistics through their own mapper.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SaveQuestionSessionAnswerResultApi
import com.solviria.eventsthatflow.domain.model.SaveQuestionSessionAnswerResult

object SaveQuestionSessionAnswerResultApiMapper {
    /**
     * A null item yields null. The constructor arguments are positional, so their order must match
     * the domain class exactly, and reordering parameters of the same type there would silently
     * swap values.
     */
    fun map(item: SaveQuestionSessionAnswerResultApi?): SaveQuestionSessionAnswerResult? {
        return item?.let {
            SaveQuestionSessionAnswerResult(
                it.isAllQuestionsAnswered,
                it.allQuestionsCount,
                it.answeredQuestionsCount,
                it.correctAnsweredQuestionsCount,
                it.notCorrectAnsweredQuestionsCount,
                it.correctAnswersRequired,
                it.correctAnswersRequiredCount,
                it.isCurrentAnswersCorrect,
                it.userAutolockReason,
                it.message,
                it.reviewRecommendationsAvailable,
                it.answerRationale,
                it.answerResponse,
                it.keepAnswerPageActiveAfterAnswer,
                it.needSignature,
                it.displayIncorrectlyAnsweredQuestions,
                QuestionAnswerReportWithAnswerStatisticsModelApiMapper.map(it.questionAnswerReportStatistics)
            )
        }
    }
}
