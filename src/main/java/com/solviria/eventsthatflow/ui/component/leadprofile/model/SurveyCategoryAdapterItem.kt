/*
 * Pairs a survey category with its total item count and how many of those items are selected.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.model

import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemCategory

data class SurveyCategoryAdapterItem(
    val leadSurveyCategory: LeadSurveyItemCategory,
    val categoryAllItemsCount: Int,
    val categorySelectedItemsCount: Int
)
