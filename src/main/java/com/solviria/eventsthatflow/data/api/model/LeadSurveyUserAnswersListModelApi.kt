/*
 * Gson wrapper that unpacks the JSON LeadSurveys array into answer items.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class LeadSurveyUserAnswersListModelApi(
    @SerializedName("LeadSurveys")
    val leadSurveys: List<LeadSurveyUserAnswersListItemModelApi>
)
