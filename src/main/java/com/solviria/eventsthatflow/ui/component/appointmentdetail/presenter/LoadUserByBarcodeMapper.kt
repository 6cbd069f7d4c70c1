/*
 * Converts a processed barcode scan into an AttendeeUser with the toAttendeeModel extension, so a
 * scan result continues downstream as an attendee.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.lead.ProcessScanModel
import com.solviria.eventsthatflow.domain.model.lead.toAttendeeModel
import io.reactivex.functions.Function

internal object LoadUserByBarcodeMapper : Function<ProcessScanModel, AttendeeUser> {
    override fun apply(processScanModel: ProcessScanModel): AttendeeUser {
        return processScanModel.toAttendeeModel()
    }
}
