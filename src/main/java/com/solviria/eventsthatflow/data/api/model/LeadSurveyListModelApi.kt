/*
 * Gson decodes the response's LeadSurveys array into this wrapper's list.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class LeadSurveyListModelApi(
    @SerializedName("LeadSurveys")
    val leadSurveys: List<LeadSurveyListItemModelApi>
)
