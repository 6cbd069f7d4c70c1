/*
 * Groups per-user availability items with shared free slots, suggested slots and suggestion
 * reasons.
 */
package com.solviria.eventsthatflow.domain.model

class UserCalendarAvailability(
    val items: List<UserCalendarAvailabilityItem>,
    val conflictsAvailable: Boolean,
    val timeForAll: List<TimeForAll>,
    val suggestions: List<TimeForAll>,
    val suggestionsReasons: List<UserCalendarSuggestion>,
)
