/*
 * Groups reservation and draft reservation lists in one read-only value.
 */
package com.solviria.eventsthatflow.domain.model.appointment

data class RoomReservationsCombinedModel(
    val reservations: List<RoomReservationModel>,
    val draftReservations: List<RoomReservationDraftModel>
) {
    /**
     * True only when both lists are empty; one draft alone makes it non-empty.
     */
    fun isEmpty(): Boolean = reservations.isEmpty() && draftReservations.isEmpty()

    companion object {
        fun empty(): RoomReservationsCombinedModel {
            return RoomReservationsCombinedModel(
                reservations = emptyList(),
                draftReservations = emptyList()
            )
        }
    }
}
