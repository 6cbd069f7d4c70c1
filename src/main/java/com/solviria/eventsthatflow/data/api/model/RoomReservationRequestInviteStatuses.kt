/*
 * Holds the three invite status strings as named constants for comparison.
 */
package com.solviria.eventsthatflow.data.api.model

object RoomReservationRequestInviteStatuses {
    val pending: String = "Pending"
    val declined: String = "Declined"
    val accepted: String = "Accepted"
}
