/*
 * Calls a lead card screen receives from its presenter. They report the result of verifying a
 * scan, show and hide the normal and shimmer loading indicators, and open a lead's profile. The
 * profile is opened with its survey metadata, answers and custom fields.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.model.lead.ProcessScanModel

interface LeadCardView : BaseView {
    /**
     * Receives the processed scan model after verification succeeds.
     */
    fun verificationSuccess(leadModel: ProcessScanModel)
    /**
     * Receives the error when verification fails.
     */
    fun verificationFailure(error: Throwable)
    fun showProgress()
    fun hideProgress()
    fun showShimmerProgress()
    fun hideShimmerProgress()
    fun openLeadProfile(
        lead: LeadListItem,
        leadsMetadata: List<LeadSurveyListItem>,
        leadAnswers: List<LeadSurveyAnswer>,
        customFields: List<CustomField>
    )
}
