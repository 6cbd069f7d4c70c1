/*
 * Gson request body with a business lead ID, survey ID, answer text and item IDs; the item IDs are
 * Int, unlike the Long IDs.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class LeadSurveySaveSingleAnswerArgs(

    @SerializedName("ExperientBusinessLeadID")
    val experientBusinessLeadID: Long,

    @SerializedName("LeadSurveyID")
    val leadSurveyID: Long,

    @SerializedName("AnswerValue")
    val answerValue: String,

    @SerializedName("LeadSurveyItemsIds")
    val leadSurveyItemsIds: List<Int>

)
