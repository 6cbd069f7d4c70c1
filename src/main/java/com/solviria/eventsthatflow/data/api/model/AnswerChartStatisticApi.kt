/*
 * Immutable form of one answer's chart statistics, carrying the same JSON keys as
 * AnswerChartStatistic plus "AnswerUniqueID".
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * answerUniqueID is the only String typed non-null; answerIds defaults to an empty list when the
 * class is constructed from Kotlin without it.
 */
data class AnswerChartStatisticApi (

	@SerializedName("AnswerUniqueID")
	val answerUniqueID: String,

	@SerializedName("AnswerIds")
	val answerIds: List<Long> = emptyList(),

	@SerializedName("AnswerLabel")
	val answerLabel: String?,

	@SerializedName("AnswerFullLabel")
    val answerFullLabel: String?,

	@SerializedName("Percent")
	val percent: Float?,

	@SerializedName("Count")
	val count: Int?,

	@SerializedName("IsCorrect")
	val isCorrect: Boolean?,
	@SerializedName("PercentFormatted")
    val percentFormatted: String?
)
