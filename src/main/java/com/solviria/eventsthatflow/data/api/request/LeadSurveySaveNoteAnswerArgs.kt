/*
 * Gson request body for a note answer: leadSurveyNoteAnswerID is nullable, while both other IDs
 * and the answer text are required.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class LeadSurveySaveNoteAnswerArgs(

    @SerializedName("LeadSurveyNoteAnswerID")
    val leadSurveyNoteAnswerID: Long?,

    @SerializedName("LeadMasterID")
    val leadMasterID: Long,

    @SerializedName("LeadSurveyID")
    val leadSurveyID: Long,

    @SerializedName("AnswerValue")
    val answerValue: String

)
