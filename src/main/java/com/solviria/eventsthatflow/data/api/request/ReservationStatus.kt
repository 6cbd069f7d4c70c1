package com.solviria.eventsthatflow.data.api.request

/**
 * Reservation Status
 * 0 - Response,
 * 1 - Declined,
 * 2 - Tentative,
 * 3 - Accepted,
 * 4 - Attended
 */
object ReservationStatus {
    /**
     * Numeric codes sent to or read from the API; keep these values fixed.
     */
    const val Response = 0
    const val Declined = 1
    const val Tentative = 2
    const val Accepted = 3
    const val Attended = 4
}
