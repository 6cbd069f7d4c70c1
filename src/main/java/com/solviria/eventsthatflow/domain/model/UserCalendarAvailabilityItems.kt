package com.solviria.eventsthatflow.domain.model

/**
 * Unlike UserCalendarAvailability, items may be null here.
 */
data class UserCalendarAvailabilityItems(
    val items: List<UserCalendarAvailabilityModel>?,
    val conflictsAvailable: Boolean
)
