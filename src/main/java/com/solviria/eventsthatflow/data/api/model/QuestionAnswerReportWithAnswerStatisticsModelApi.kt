/*
 * Question text and ID with per-answer chart statistics, where items defaults to an empty list
 * when the object is built in Kotlin.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class QuestionAnswerReportWithAnswerStatisticsModelApi(
    @SerializedName("Question")
    val question: String?,
    @SerializedName("QuestionID")
    val questionId: Long?,
    @SerializedName("Items")
    val items: List<AnswerChartStatisticApi> = emptyList()
)
