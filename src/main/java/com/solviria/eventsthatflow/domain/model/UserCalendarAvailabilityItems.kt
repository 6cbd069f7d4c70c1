/*
 * Pairs raw API availability models with an overall conflict flag and, unlike its siblings, has no
 * parcel support.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel

data class UserCalendarAvailabilityItems(
    val items: List<UserCalendarAvailabilityModel>?,
    val conflictsAvailable: Boolean
)
