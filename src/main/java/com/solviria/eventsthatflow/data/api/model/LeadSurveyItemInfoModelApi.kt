/*
 * Holds one survey item read by Gson from JSON, each property bound to its annotated key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class LeadSurveyItemInfoModelApi(
    @SerializedName("LeadSurveyItemID")
    val leadSurveyItemID: Long,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Ordinal")
    val ordinal: Int,
    @SerializedName("LeadSurveyID")
    val leadSurveyID: Long
)
