/*
 * Immutable per-answer chart entry; answerIds defaults to empty, other fields are nullable.
 */
package com.solviria.eventsthatflow.domain.model

data class AskedAnswerChartStatistic(val answerIds: List<Long>  = emptyList<Long>(), val answerLabel: String?, val answerFullLabel: String?, val percent: Float?, val count: Int?, val isCorrect: Boolean?, val percentFormatted: String?)
