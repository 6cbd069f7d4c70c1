/*
 * Gson wrapper that reads an EvaluationQuestionApi from under the EvaluationQuestion key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class EvaluationQuestionModelApi(
    @SerializedName("EvaluationQuestion")
    val evaluationQuestion: EvaluationQuestionApi
)
