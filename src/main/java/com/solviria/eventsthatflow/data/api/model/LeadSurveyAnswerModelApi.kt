/*
 * Carries the answers for one lead survey, made up of the survey id plus the chosen items and
 * notes.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Either list may be null, so callers must handle a missing list.
 */
class LeadSurveyAnswerModelApi(
    @SerializedName("LeadSurveyID")
    val leadSurveyId: Long,
    @SerializedName("Items")
    val items: List<LeadSurveyItemAnswerModelApi>?,
    @SerializedName("Notes")
    val notes: List<LeadSurveyNoteAnswerModelApi>?
){

}
