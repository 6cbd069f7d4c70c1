/*
 * Pairs a question's text and id with its per-answer chart statistics.
 */
package com.solviria.eventsthatflow.domain.model

data class QuestionAnswerReportWithAnswerStatisticsModel (
    val question: String?,
    val questionId: Long?,
    val items: List<AnswerChartStatistic>
)
