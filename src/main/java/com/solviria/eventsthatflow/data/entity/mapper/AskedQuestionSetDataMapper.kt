/*
 * Converts stored question-set, question and answer entities into the domain models used when a
 * set is asked, and converts API statistics models into domain statistics. The conversion cascades
 * downward. The set maps each of its questions, and each question maps each of its answers, all
 * through overloads of the same map name picked by argument type. Set and question type fields go
 * to the parseType functions of the neighbouring set and question mappers. The object holds no
 * state, so calls can come in any order.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.CorrectAnswers
import com.solviria.eventsthatflow.data.api.model.QuestionAnswerReportWithAnswerStatisticsModelApi
import com.solviria.eventsthatflow.data.api.model.QuestionStatisticsModelApi
import com.solviria.eventsthatflow.data.entity.AnswerEntity
import com.solviria.eventsthatflow.data.entity.QuestionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetEntity
import com.solviria.eventsthatflow.domain.model.AskedAnswer
import com.solviria.eventsthatflow.domain.model.AskedAnswerChartStatistic
import com.solviria.eventsthatflow.domain.model.AskedCorrectAnswers
import com.solviria.eventsthatflow.domain.model.AskedQuestion
import com.solviria.eventsthatflow.domain.model.AskedQuestionAnswerReportWithAnswerStatistics
import com.solviria.eventsthatflow.domain.model.AskedQuestionSet
import com.solviria.eventsthatflow.domain.model.AskedQuestionStatistics

object AskedQuestionSetDataMapper {

    /**
     * Arguments are positional, so their order must match the AskedQuestionSet constructor
     * exactly; swapping two fields of the same type would still compile and silently exchange
     * values. The question list keeps the entity order.
     */
    fun map(entity: QuestionSetEntity): AskedQuestionSet = AskedQuestionSet(
        entity.locked,
        entity.attemptsAllowed,
        entity.restrictedMessage,
        entity.reviewRecommendationsAvailable,
        entity.needSignature,
        entity.signatureReasons,
        entity.restrictUsersFromProgressingToNextQuestion,
        entity.validationMessageToCompleteLater,
        entity.allowReviewResponses,
        entity.hideCompleteLaterButton,
        entity.showSummaryScreen,
        entity.disableIntroductionScreen,
        entity.beforeFirstQuestionText,
        entity.userId,
        entity.showParticipantsResponses,
        entity.showCorrectAnswerAfterResponse,
        entity.questionSetId,
        entity.name,
        entity.description,
        QuestionSetDataMapper.parseType(entity.questionSetType),
        entity.questionSetQuestions.map { map(it) }
    )

    /**
     * Answers go one by one through the AnswerEntity overload below, keeping the order of
     * entity.answers; an empty list gives a question with no answers.
     */
    fun map(entity: QuestionEntity) = AskedQuestion(
        entity.contentLinkPresent,
        entity.answerCorrectRationale,
        entity.answerIncorrectRationale,
        entity.answersCountUserRestrictionMin,
        entity.answersCountUserRestrictionMax,
        entity.introText,
        entity.finishText,
        entity.groupTitle,
        entity.questionImageUrl,
        entity.questionId,
        entity.questionLabel,
        entity.questionText,
        QuestionDataMapper.parseType(entity.questionType),
        entity.answers.map { map(it) },
        entity.ordinal,
        entity.answerDisplayType
    )

    fun map(entity: AnswerEntity) = AskedAnswer(
        entity.weight,
        entity.singleSelectMode,
        entity.parentAnswerId,
        entity.answerImage,
        entity.answerId,
        entity.questionId,
        entity.answerLabel,
        entity.answerText,
        entity.ordinal
    )

    /**
     * The nested statistic and the two lists are converted through other overloads in this object,
     * each chosen by the static type of what is passed.
     */
    fun map(entity: QuestionStatisticsModelApi) = AskedQuestionStatistics(
        entity.questionId,
        map(entity.statistic),
        entity.correctAnswers.map { map(it) },
        entity.userAnsewer.map { map(it) }
    )

    fun map(entity: CorrectAnswers) = AskedCorrectAnswers(
        entity.answerId,
        entity.pairedAnswerId,
        entity.rangeValue,
        entity.ordinal,
        entity.answerTextValue
    )

    /**
     * A null report maps to null instead of throwing, so callers must handle a missing report.
     * Each item becomes one chart statistic built inline, in item order, with the percent copied
     * both raw and pre-formatted.
     */
    fun map(entity: QuestionAnswerReportWithAnswerStatisticsModelApi?): AskedQuestionAnswerReportWithAnswerStatistics? {
        entity ?: return null
        return AskedQuestionAnswerReportWithAnswerStatistics(
            entity.question,
            entity.questionId,
            entity.items.map {
                AskedAnswerChartStatistic(
                    it.answerIds,
                    it.answerLabel,
                    it.answerFullLabel,
                    it.percent,
                    it.count,
                    it.isCorrect,
                    it.percentFormatted
                )
            }
        )
    }
}
