/*
 * Read-only report of a question with its chart statistic items, empty by default.
 */
package com.solviria.eventsthatflow.domain.model

data class AskedQuestionAnswerReportWithAnswerStatistics (
        val question: String?,
        val questionId: Long?,
        val items: List<AskedAnswerChartStatistic> = emptyList()
)
