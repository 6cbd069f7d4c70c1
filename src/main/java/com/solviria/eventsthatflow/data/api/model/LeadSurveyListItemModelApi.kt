/*
 * Describes one lead survey as Gson decodes it from JSON: its settings, its item categories and,
 * when present, its items; only the survey ID is a non-null scalar.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The categories list is declared non-null, but Gson sets fields by reflection, so a missing key
 * can still leave it null.
 */
data class LeadSurveyListItemModelApi(
    @SerializedName("LeadSurveyID")
    val leadSurveyID: Long,
    @SerializedName("LeadSurveyType")
    val leadSurveyType: String?,
    @SerializedName("QuestionSetID")
    val questionSetID: Long?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Ordinal")
    val ordinal: Int?,
    @SerializedName("SeminarID")
    val seminarID: Long?,
    @SerializedName("IconUrl")
    val iconUrl: String?,
    @SerializedName("EnableLeadSurveyCategory")
    val enableLeadSurveyCategory: Boolean?,
    @SerializedName("LeadSurveyItemCategories")
    val leadSurveyItemCategories: List<LeadSurveyItemCategoryModelApi>,
    @SerializedName("LeadSurveyItems")
    val leadSurveyItems: List<LeadSurveyItemModelApi>?
)
