/*
 * Gson target for one question's statistics; the two answer lists start empty, so a missing key
 * yields an empty list rather than null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class QuestionStatisticsModelApi {
    @SerializedName("QuestionID")
    var questionId: Long? = null

    @SerializedName("Statistics")
    var statistic: QuestionAnswerReportWithAnswerStatisticsModelApi? = null

    @SerializedName("CorrectAnswers")
    var correctAnswers: List<CorrectAnswers> = emptyList()

    @SerializedName("UserAnswers")
    var userAnsewer: List<CorrectAnswers> = emptyList()
}
