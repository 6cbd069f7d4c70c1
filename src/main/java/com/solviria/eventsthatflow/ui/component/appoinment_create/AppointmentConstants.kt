/*
 * Reservation length limits in minutes: 15 minimum, 360 maximum, in 15-minute steps.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create

object AppointmentConstants {
    const val RESERVATION_MIN_TIME_MINUTES = 15
    const val RESERVATION_MAX_TIME_MINUTES = 6 * 60
    const val RESERVATION_INTERVAL_TIME_MINUTES = 15
}
