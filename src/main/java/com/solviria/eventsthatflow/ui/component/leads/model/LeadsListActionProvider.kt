/*
 * Callbacks from a lead list: picking a lead item and pressing the scan button.
 */
package com.solviria.eventsthatflow.ui.component.leads.model

import com.solviria.eventsthatflow.domain.model.lead.LeadListItem

interface LeadsListActionProvider {
    fun onLeadItemClick(leadItem: LeadListItem)
    fun onScanButtonClick()
}
