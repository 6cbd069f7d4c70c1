package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The events of a seminar loaded up front, each wrapped under "Event", with the user's
 * reservations for them.
 */
data class PreLoadEventsModelApi(
    @SerializedName("Events")
    val events: List<EventModelApi>,
    @SerializedName("Reservations")
    val reservations: List<EntityEventReservationModel>
)
