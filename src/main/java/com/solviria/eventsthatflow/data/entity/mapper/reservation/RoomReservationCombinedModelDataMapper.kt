/*
 * Combines the confirmed and draft room reservations of one entity into a single domain model,
 * handing each list to its own list mapper.
 */
package com.solviria.eventsthatflow.data.entity.mapper.reservation

import com.solviria.eventsthatflow.data.entity.RoomReservationCombinedModelEntity
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationsCombinedModel

object RoomReservationCombinedModelDataMapper {
    fun map(entity: RoomReservationCombinedModelEntity): RoomReservationsCombinedModel {
        // Both lists reach the list mappers, and those mappers take non-null lists.
        return RoomReservationsCombinedModel(
            reservations = RoomReservationModelDataMapper.map(entity.reservations),
            draftReservations = RoomReservationDraftModelDataMapper.map(entity.draftReservations)
        )
    }
}
