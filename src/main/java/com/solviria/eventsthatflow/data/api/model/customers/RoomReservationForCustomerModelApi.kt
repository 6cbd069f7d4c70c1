/*
 * Holds one customer's room reservation as Gson reads it from JSON keys; only userId is non-null,
 * so every other field may be missing from a response.
 */
package com.solviria.eventsthatflow.data.api.model.customers

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * StartDate is read into a Date by whatever date format the Gson instance uses.
 */
data class RoomReservationForCustomerModelApi(
    @SerializedName("UserID")
    val userId: Long,
    @SerializedName("RoomReservationUserID")
    val roomReservationUserId: Long?,
    @SerializedName("RoomReservationDraftID")
    val roomReservationDraftId: Long?,
    @SerializedName("StartDate")
    val startDate: Date?,
    @SerializedName("DurationInMinutes")
    val durationInMinutes: Int?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("ReservationStatus")
    val reservationStatus: String?
)
