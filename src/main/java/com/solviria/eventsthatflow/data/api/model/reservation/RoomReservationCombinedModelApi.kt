/*
 * Gson deserialises a response pairing confirmed and draft room reservations into this record.
 */
package com.solviria.eventsthatflow.data.api.model.reservation

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.RoomReservationModelApi

data class RoomReservationCombinedModelApi(
    @SerializedName("Reservations")
    val reservations: List<RoomReservationModelApi>?,
    @SerializedName("DraftReservations")
    var draftReservations: List<RoomReservationDraftModelApi>?
)
