/*
 * Pairs reservations with draft reservations; both lists are reassignable and default to empty.
 */
package com.solviria.eventsthatflow.data.entity

data class RoomReservationCombinedModelEntity(
    var reservations: List<RoomReservationModelEntity> = emptyList(),
    var draftReservations: List<RoomReservationDraftModelEntity> = emptyList()
)
