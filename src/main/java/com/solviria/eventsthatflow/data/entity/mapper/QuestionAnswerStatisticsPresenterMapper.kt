/*
 * Wraps a question's answer statistics as an Assessment of type ANSWERING_STATISTIC, carrying only
 * the question id and text; the other fields get empty, null or zero values.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.QuestionAnswerReportWithAnswerStatisticsModel
import com.solviria.eventsthatflow.domain.model.type.AssessmentType

object QuestionAnswerStatisticsPresenterMapper {

    fun map(statisticsModel: QuestionAnswerReportWithAnswerStatisticsModel, participantAnswerIds: List<Long>?) = Assessment(
        AssessmentType.ANSWERING_STATISTIC,
        statisticsModel.questionId,
        statisticsModel.question,
        "",
        emptyList(),
        statisticsModel.items.filterNotNull().map {
            // Null items are dropped first, and participantAnswerIds is passed to each chart
            // mapping as given, even when it is null.
            AnswerChartStatisticPresenterMapper.map(it, participantAnswerIds)
        },
        null,
        emptyList(),
        0,
        ""
    )
}
