/*
 * Describes a survey item category by its id, name and ordinal, all of which are nullable.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class LeadSurveyItemCategoryModelApi(
    @SerializedName("LeadSurveyItemCategoryID") val leadSurveyItemCategoryID: Long?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Ordinal") val ordinal: Int?
)
