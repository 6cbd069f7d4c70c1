/*
 * Maps an entity that may hold a draft reservation, a confirmed reservation, or both, into the
 * domain combined item.
 */
package com.solviria.eventsthatflow.data.entity.mapper.reservation

import com.solviria.eventsthatflow.data.entity.RoomReservationItemCombinedModelEntity
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationItemCombinedModel

object RoomReservationItemCombinedModelMapper {

    fun mapToDomain(data: RoomReservationItemCombinedModelEntity): RoomReservationItemCombinedModel {
        // Each side is mapped only when present, and a missing side stays null in the result.
        return RoomReservationItemCombinedModel(
            data.draftReservation?.let { RoomReservationDraftModelDataMapper.map(it) },
            data.reservation?.let { RoomReservationModelDataMapper.map(it) }
            )
    }
}
