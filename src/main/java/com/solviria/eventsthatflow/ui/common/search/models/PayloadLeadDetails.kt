/*
 * Bundles a lead with its survey metadata, survey answers and custom fields as one value; the
 * lists default to empty, so only the lead is required.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem

data class PayloadLeadDetails(
    val lead: LeadListItem,
    val leadsMetadata: List<LeadSurveyListItem> = listOf(),
    val leadAnswers: List<LeadSurveyAnswer> = listOf(),
    val customFields: List<CustomField> = listOf(),
)
