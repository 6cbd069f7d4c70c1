/*
 * Mutable statistics for one answer, filled by Gson from JSON keys such as "Percent" into persent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class AnswerChartStatistic {

	@SerializedName("AnswerLabel")
	var answerLabel: String? = null

	/**
	 * Stays 0, as answers stays empty, when its key is absent, because the no-arg constructor sets
	 * these before Gson assigns fields.
	 */
	@SerializedName("Count")
	var count: Int = 0

	@SerializedName("AnswerIds")
	var answers: List<Long> = emptyList()

	@SerializedName("AnswerFullLabel")
	var fullAnswerLabel: String? = null

	@SerializedName("IsCorrect")
	var isCorrect: Boolean? = null

	@SerializedName("Percent")
	var persent: Float? = null

	@SerializedName("PercentFormatted")
	var persentFormater: String? = null

}
