/*
 * Gson request body linking one lead master and one lead survey to a list of selected survey item
 * IDs.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class LeadSurveySaveListAnswerArgs(

    @SerializedName("LeadMasterID")
    val leadMasterID: Long,

    @SerializedName("LeadSurveyID")
    val leadSurveyID: Long,

    @SerializedName("LeadSurveyItemIds")
    val leadSurveyItemIds: List<Long>
)
