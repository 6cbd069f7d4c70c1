/*
 * Turns a nullable answer-chart statistic from the API into the domain model, returning null when
 * the input is null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.AnswerChartStatisticApi
import com.solviria.eventsthatflow.domain.model.AnswerChartStatistic

object AnswerChartStatisticApiMapper {
    fun map(api: AnswerChartStatisticApi?): AnswerChartStatistic? {
        // Null entries inside answerIds are removed here, and a missing list becomes empty through
        // orEmpty below.
        val answers = api?.answerIds?.mapNotNull { it }
        return api?.let {
            // An absent isCorrect counts as false, while the other fields are copied unchanged.
            AnswerChartStatistic(
                answerIds = answers.orEmpty(),
                answerLabel = api.answerLabel,
                answerFullLabel = api.answerFullLabel,
                percent = api.percent,
                count = api.count,
                isCorrect = api.isCorrect ?: false,
                percentFormatted = api.percentFormatted
            )
        }
    }
}
