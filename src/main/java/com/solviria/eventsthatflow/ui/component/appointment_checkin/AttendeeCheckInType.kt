/*
 * Lists two check-in kinds as plain constants: SINGLE and MULTIPLE.
 */
package com.solviria.eventsthatflow.ui.component.appointment_checkin

enum class AttendeeCheckInType {
    SINGLE,
    MULTIPLE
}
