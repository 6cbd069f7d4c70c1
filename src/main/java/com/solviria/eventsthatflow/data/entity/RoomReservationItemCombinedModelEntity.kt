/*
 * Pairs a draft reservation with a saved reservation, either possibly null.
 */
package com.solviria.eventsthatflow.data.entity

data class RoomReservationItemCombinedModelEntity(
	val draftReservation: RoomReservationDraftModelEntity?,
	val reservation: RoomReservationModelEntity?
)
