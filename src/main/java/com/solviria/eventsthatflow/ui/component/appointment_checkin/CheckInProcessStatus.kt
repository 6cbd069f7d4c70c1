/*
 * Badge states; the view holder shows one container for each value.
 */
package com.solviria.eventsthatflow.ui.component.appointment_checkin

enum class CheckInProcessStatus {
    PROGRESS,
    SUCCESS,
    ERROR
}
