/*
 * Gson maps one room reservation draft summary from JSON onto this record, matching each property
 * to its capitalised key.
 */
package com.solviria.eventsthatflow.data.api.model.reservation

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only the draft ID is non-nullable; the owner, creator, time range and host details may all be
 * null, so callers must handle each missing value.
 */
data class RoomIndexReservationDraftModelApi(
    @SerializedName("RoomReservationDraftID")
    val roomReservationDraftID: Long,
    @SerializedName("OwnerUserId")
    val ownerUserId: Long?,
    @SerializedName("FromDateTime")
    val fromDateTime: Date?,
    @SerializedName("ToDateTime")
    val toDateTime: Date?,
    @SerializedName("HostFirstName")
    val hostFirstName: String?,
    @SerializedName("HostLastName")
    val hostLastName: String?,
    @SerializedName("HostName")
    val hostName: String?,
    @SerializedName("HostImage")
    val hostImage: String?,
    @SerializedName("CreatedByUserID")
    val createdByUserID: Long?
)
