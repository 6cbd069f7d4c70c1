/*
 * Declares the callbacks for a survey item list: title, items with their preselected ids,
 * progress, and finishing with the chosen ids.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem

interface LeadSurveyListView : BaseView {
    fun setActivityTitle(title: String)
    fun applySurveyItemsList(leadSurveyItems: List<LeadSurveyItem>, selectedItemsIds: List<Long>)
    /**
     * Returns the selected ids together with the answer id they belong to.
     */
    fun finishActivityWithResult(selectedItemsIds: List<Long>, surveyAnswerId: Long)
    fun showProgress()
    fun hideProgress()
}
