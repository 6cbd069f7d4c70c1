/*
 * Mutable record of one question's answer statistics, correct answers and user answers; both lists
 * default empty.
 */
package com.solviria.eventsthatflow.domain.model

data class AskedQuestionStatistics(
    var questionId: Long?,
    var statistic: AskedQuestionAnswerReportWithAnswerStatistics?,
    var correctAnswers:List<AskedCorrectAnswers> = listOf(),
    var userAnsewer:List<AskedCorrectAnswers> = listOf()
)
