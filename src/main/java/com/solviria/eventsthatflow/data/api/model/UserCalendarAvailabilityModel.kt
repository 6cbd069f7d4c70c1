/*
 * Holds one user's calendar availability, with three conflict flags and that user's entries as
 * UserCalendar objects.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * If UserCalendarItems is absent or null in the JSON, the list stays null rather than empty.
 */
data class UserCalendarAvailabilityModel(
    @SerializedName("UserID") val userID: Long,
    @SerializedName("ConflictsAvailable") val conflictsAvailable: Boolean,
    @SerializedName("ConflictIsHardStop") val conflictIsHardStop: Boolean,
    @SerializedName("ConflictIsExchange") val conflictIsExchange: Boolean,
    @SerializedName("UserCalendarItems") val userCalendarItems: List<UserCalendar>?
)
