/*
 * Pairs one lead with a list of room reservations.
 */
package com.solviria.eventsthatflow.domain.model.lead

import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel

class ProcessScanModel(
    val lead : LeadListItem,
    val reservations : List<RoomReservationModel>
)
