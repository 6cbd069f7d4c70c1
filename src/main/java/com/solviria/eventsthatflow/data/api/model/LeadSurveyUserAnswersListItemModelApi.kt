/*
 * Gson model of one survey answer tied to a business lead, carrying the survey's ID, its type, its
 * item list and the answer as plain text.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class LeadSurveyUserAnswersListItemModelApi(
    @SerializedName("ExperientBusinessLeadID")
    val experientBusinessLeadID: Long,

    @SerializedName("LeadSurveyID")
    val leadSurveyID: Long,

    @SerializedName("LeadSurveyType")
    val leadSurveyType: String,

    @SerializedName("LeadSurveyItems")
    val leadSurveyItems: List<LeadSurveyItemInfoModelApi>,

    @SerializedName("AnswerValue")
    val answerValue: String
)
