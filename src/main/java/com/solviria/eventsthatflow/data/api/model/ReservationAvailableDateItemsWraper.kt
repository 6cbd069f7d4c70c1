/*
 * Gson envelope whose Items array becomes a list of available reservation dates.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ReservationAvailableDateItemsWraper(
    @SerializedName("Items")
    val items: List<ReservationAvailableDateModelApi>
)
