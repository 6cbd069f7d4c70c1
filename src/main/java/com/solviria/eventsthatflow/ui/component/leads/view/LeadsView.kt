/*
 * Declares what the leads screen must do: switch between admin and default role display, show the
 * all-leads and my-leads lists with their arrange type, open a lead's profile, the refine screen
 * or the barcode scanner, and show or hide progress.
 */
package com.solviria.eventsthatflow.ui.component.leads.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams

interface LeadsView : BaseView {

    fun setUserRoleAsAdmin()

    fun setUserRoleAsDefault()

    fun goToLeadProfileActivity(
        lead: LeadListItem,
        leadsMetadata: List<LeadSurveyListItem>,
        leadAnswers: List<LeadSurveyAnswer>,
        customFields: List<CustomField>
    )

    fun updateAllLeadsList(allLeads: List<LeadListItem>, arrangeType: LeadRefineParams.ArrangeType)

    fun updateMyLeadsList(myLeads: List<LeadListItem>, arrangeType: LeadRefineParams.ArrangeType)

    /**
     * Takes an item count together with the current refine parameters, both handed on to the
     * refine screen.
     */
    fun goToLeadFilterActivity(itemsCount: Int, refineParams: LeadRefineParams)

    fun goToBarcodeScanner()

    fun showProgress()

    fun hideProgress()
}
