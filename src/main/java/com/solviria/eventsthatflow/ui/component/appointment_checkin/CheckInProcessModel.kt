/*
 * A queue entry holding a fixed scanned string, plus a mutable nullable attendee and a mutable
 * status.
 */
package com.solviria.eventsthatflow.ui.component.appointment_checkin

import com.solviria.eventsthatflow.domain.model.AttendeeUser

data class CheckInProcessModel(
    val scannerData: String,
    var attendee: AttendeeUser?,
    var processStatus: CheckInProcessStatus
)
