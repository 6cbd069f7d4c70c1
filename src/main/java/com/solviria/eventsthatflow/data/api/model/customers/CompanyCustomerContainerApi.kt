package com.solviria.eventsthatflow.data.api.model.customers

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped container that bundles company customer items, their room reservations and seminar
 * attendance counters. Every property defaults to an empty list, so Kotlin generates a no-argument
 * constructor and Gson leaves a list empty when its key is absent.
 */
data class CompanyCustomerContainerApi(
    @SerializedName("Items")
    val items: List<CompanyCustomerItemModelApi> = emptyList(),
    @SerializedName("Reservations")
    val reservations: List<RoomReservationForCustomerModelApi> = emptyList(),
    @SerializedName("AttendanceCounters")
    val attendanceCounters: List<UserSeminarAttendanceCounterModelApi> = emptyList()
)
