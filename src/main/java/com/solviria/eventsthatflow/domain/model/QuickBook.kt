/*
 * Pairs a room with an optional date range, and any of the three properties may be null.
 */
package com.solviria.eventsthatflow.domain.model

import java.util.Date

data class QuickBook(
    val room: RoomWithReservation?,
    val fromDate: Date?,
    val toDate: Date?,
)
