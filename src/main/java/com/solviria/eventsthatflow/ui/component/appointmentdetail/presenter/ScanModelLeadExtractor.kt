/*
 * Takes the lead out of a processed scan; the result is null whenever the scan carries no lead.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.ProcessScanModel
import io.reactivex.functions.Function

internal object ScanModelLeadExtractor : Function<ProcessScanModel, LeadListItem?> {
    override fun apply(scanModel: ProcessScanModel) = scanModel.lead
}
