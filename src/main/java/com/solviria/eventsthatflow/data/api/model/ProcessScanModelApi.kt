package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Result of processing a scanned badge: the lead it gave and the lead's reservations.
 */
data class ProcessScanModelApi(
    @SerializedName("Lead")
    val lead: LeadListItemModelApi,
    @SerializedName("Reservations")
    val reservations: List<RoomReservationModelApi>?
)
