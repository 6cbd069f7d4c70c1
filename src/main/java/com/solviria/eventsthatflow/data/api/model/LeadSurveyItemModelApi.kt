/*
 * Gson maps a survey item's JSON keys onto this class; every field but the item ID may come back
 * null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class LeadSurveyItemModelApi(
    @SerializedName("LeadSurveyItemID")
    val leadSurveyItemID: Long,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Ordinal")
    val ordinal: Int?,
    @SerializedName("LeadSurveyID")
    val leadSurveyID: Long?,
    @SerializedName("LeadSurveyItemCategoryID")
    val leadSurveyItemCategoryID: Long?
)
