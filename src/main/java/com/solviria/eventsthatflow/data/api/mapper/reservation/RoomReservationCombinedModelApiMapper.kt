/*
 * Splits a combined reservation response into reservation entities and draft reservation entities,
 * each list built by its own mapper. Both mappers receive the same forCurrentUser and
 * isSeminarVirtual flags. A null list on either side becomes an empty list, so the entity built
 * here never holds a null list.
 */
package com.solviria.eventsthatflow.data.api.mapper.reservation

import com.solviria.eventsthatflow.data.api.mapper.RoomReservationModelApiMapper
import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationCombinedModelApi
import com.solviria.eventsthatflow.data.entity.RoomReservationCombinedModelEntity

object RoomReservationCombinedModelApiMapper {
    fun map(
        api: RoomReservationCombinedModelApi,
        forCurrentUser: Boolean,
        isSeminarVirtual: Boolean
    ): RoomReservationCombinedModelEntity {
        val reservationEntities =
            api.reservations?.map { RoomReservationModelApiMapper.mapToEntity(it, forCurrentUser, isSeminarVirtual) } ?: emptyList()
        val draftReservationEntities =
            api.draftReservations?.map { RoomReservationDraftModelApiMapper.map(it, forCurrentUser, isSeminarVirtual) } ?: emptyList()
        return RoomReservationCombinedModelEntity(
            reservations = reservationEntities,
            draftReservations = draftReservationEntities
        )
    }
}
