/*
 * Converts an API question report with answer statistics into its domain model, or returns null
 * for null input.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.QuestionAnswerReportWithAnswerStatisticsModelApi
import com.solviria.eventsthatflow.domain.model.QuestionAnswerReportWithAnswerStatisticsModel

object QuestionAnswerReportWithAnswerStatisticsModelApiMapper {

    fun map(api: QuestionAnswerReportWithAnswerStatisticsModelApi?): QuestionAnswerReportWithAnswerStatisticsModel? {
        return api?.let {
            // A missing items list becomes empty, and any item that AnswerChartStatisticApiMapper
            // maps to null is skipped.
            QuestionAnswerReportWithAnswerStatisticsModel(
                question = it.question,
                questionId = it.questionId,
                items = it.items.orEmpty().mapNotNull(AnswerChartStatisticApiMapper::map)
            )
        }
    }
}
