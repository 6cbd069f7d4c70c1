/*
 * Reservation topic entry pairing a non-null numeric ID with its display name, read by Gson.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class ReservationTopicModel(
    @SerializedName("ReservationTopicID")
    val reservationTopicID: Long,
    @SerializedName("Name")
    val name: String
)
