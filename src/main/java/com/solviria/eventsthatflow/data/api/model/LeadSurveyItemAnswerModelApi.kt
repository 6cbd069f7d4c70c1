/*
 * Identifies one answered survey item by its LeadSurveyItemID.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class LeadSurveyItemAnswerModelApi(
    @SerializedName("LeadSurveyItemID")
    val leadSurveyItemId: Long
) {
}
