/*
 * Gathers a question set, its session, checklist assignment items, selected answers, correct
 * answers and a disclaimer into one Gson-deserialized response; every property is nullable, so a
 * missing key leaves null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The null default on isAbleToShare lets Kotlin callers omit it, while Gson fills it from the
 * "IsAbleToShare" key.
 */
data class QuestionSessionSetModelApi(
    @SerializedName("QuestionSet") val questionSet: QuestionSetExApi?,
    @SerializedName("QuestionSession") val questionSession: QuestionSessionModelApi?,
    @SerializedName("AssignmentItems") val assignmentItems: List<QuestionSetCheckListAssignmentItemApi>?,
    @SerializedName("ChecklistSelectedAnswers") val checklistSelectedAnswers: List<QuestionSessionSelectedAnswerApi>?,
    @SerializedName("BelongToCorrect") val belongToCorrect: List<AnswerModelApi>?,
    @SerializedName("Disclaimer") val disclaimer: String?,
    @SerializedName("IsAbleToShare") val isAbleToShare: Boolean? = null
)
