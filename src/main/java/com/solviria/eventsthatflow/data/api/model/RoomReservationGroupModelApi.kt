/*
 * Wraps the JSON array under the key RoomReservationGroups as a list of group entries for Gson.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RoomReservationGroupModelApi (
    @SerializedName("RoomReservationGroups")
    val roomReservationGroups: List<RoomReservationGroupListItemModelApi>,
)
