/*
 * Gson model of one reservation shown on a room index: its time span, host details and user IDs.
 * Every field is nullable, so callers must handle any key missing from the JSON. The host name is
 * carried both whole and split into first and last parts.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class RoomIndexReservationModelApi(
    @SerializedName("RoomReservationUserID")
    val roomReservationUserId: Long?,
    @SerializedName("FromDateTime")
    val fromDateTime: Date?,
    @SerializedName("ToDateTime")
    val toDateTime: Date?,
    @SerializedName("HostName")
    val hostName: String?,
    @SerializedName("HostImage")
    val hostImage: String?,
    @SerializedName("OwnerUserId")
    val ownerUserId: Long?,
    @SerializedName("CreatedByUserID")
    val createdByUserId: Long?,
    @SerializedName("HostFirstName")
    val hostFirstName: String?,
    @SerializedName("HostLastName")
    val hostLastName: String?
)
