/*
 * Holds the reservation status strings as constants and can return them as a list.
 */
package com.solviria.eventsthatflow.data.api.model.customers

object RoomReservationUserStatuses {
    const val pending = "Pending" // Czeka
    const val confirmed = "Confirmed" // Zaakceptowana
    const val declined = "Declined" // Odrzucona
    const val cancelled = "Cancelled" // Anulowana
    const val planned = "Planned" // Zaplanowana

    /**
     * Builds a new list on each call with all five statuses in declaration order, pending first
     * and planned last.
     */
    fun toList(): List<String> {
        return listOf(
            pending,
            confirmed,
            declined,
            cancelled,
            planned
        )
    }

}
