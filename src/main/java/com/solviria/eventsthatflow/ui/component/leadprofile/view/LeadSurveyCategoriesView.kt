/*
 * Declares the callbacks for a survey category picker. The view shows a title and the
 * adapter-ready category rows, opens the item screen for one category, and reports the final
 * answer as its finish result.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemCategory
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.ui.component.leadprofile.model.SurveyCategoryAdapterItem

interface LeadSurveyCategoriesView : BaseView {
    fun setTitle(title: String)
    fun applyCategoriesList(categoriesList: List<SurveyCategoryAdapterItem>)
    /**
     * allCategoriesSelectedItemsIds is typed as selections across all categories, not only the
     * opened one. This lets the item screen receive choices made elsewhere in the survey.
     */
    fun goToSurveyItemsActivity(
        category: LeadSurveyItemCategory,
        categoryItems: List<LeadSurveyItem>,
        allCategoriesSelectedItemsIds: List<Long>,
        menuItem: LeadSurveyListItem,
        lead: LeadListItem)

    /**
     * Hands a complete LeadSurveyAnswer back as the screen's result.
     */
    fun setActivityFinishResult(leadSurveyAnswer: LeadSurveyAnswer)
}
