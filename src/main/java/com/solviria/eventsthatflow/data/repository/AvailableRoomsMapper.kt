/*
 * Maps API room lists to domain rooms as an RxJava Function for use in map.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.model.RoomWithReservationModelApi
import com.solviria.eventsthatflow.data.mapper.appointment.toDomain
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import io.reactivex.functions.Function

internal object AvailableRoomsMapper :
    Function<List<RoomWithReservationModelApi>, List<RoomWithReservation>> {
    /**
     * The list is presized to the input because each item adds exactly one room, so size and order
     * match.
     */
    override fun apply(it: List<RoomWithReservationModelApi>): List<RoomWithReservation> =
        ArrayList<RoomWithReservation>(it.size).apply { it.forEach { add(it.toDomain()) } }
}
