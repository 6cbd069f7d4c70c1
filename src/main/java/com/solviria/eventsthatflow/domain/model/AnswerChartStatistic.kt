/*
 * Holds chart figures for an answer; answerIds and isCorrect are non-null, and the rest may be
 * null.
 */
package com.solviria.eventsthatflow.domain.model

data class AnswerChartStatistic(
    val answerIds: List<Long>,
    val answerLabel: String?,
    val answerFullLabel: String?,
    val percent: Float?,
    val count: Int?,
    val isCorrect: Boolean,

    val percentFormatted: String?,
)
