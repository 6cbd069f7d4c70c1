/*
 * Holds one answer option as received in JSON, each property tied to its PascalCase key by
 * @SerializedName. All nine properties are nullable, so callers must handle any key being absent
 * or null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class AnswerExApi(
    @SerializedName("Weight")
    val weight: Float?,
    @SerializedName("SingleSelectMode")
    val isSingleSelectMode: Boolean?,
    @SerializedName("ParentAnswerID")
    val parentAnswerId: Long?,
    @SerializedName("AnswerImage")
    val answerImage: String?,
    @SerializedName("AnswerID")
    val answerId: Long?,
    @SerializedName("QuestionID")
    val questionId: Long?,
    @SerializedName("AnswerLabel")
    val answerLabel: String?,
    @SerializedName("AnswerText")
    val answerText: String?,
    @SerializedName("Ordinal")
    val ordinal: Int?
)
