/*
 * Pairs a user id with a suggested start date, both possibly null.
 */
package com.solviria.eventsthatflow.domain.model

import java.util.Date

data class UserCalendarSuggestion(
    val userID: Long?,
    val startDate: Date?
)
