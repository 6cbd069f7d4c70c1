/*
 * Holds one note answer decoded by Gson: its ID, optional answer text, the user and an optional
 * creation date.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class LeadSurveyNoteAnswerModelApi(
    @SerializedName("LeadSurveyNoteAnswerID")
    val leadSurveyNoteAnswerId: Long,
    @SerializedName("AnswerValue")
    val answerValue: String?,
    @SerializedName("User")
    val user: UserApi,
    @SerializedName("CreatedDate")
    val createdDate: Date?
)
