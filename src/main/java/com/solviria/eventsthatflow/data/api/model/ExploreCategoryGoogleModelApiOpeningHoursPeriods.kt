/*
 * Holds open and close lists of day-and-time entries, mapped from the JSON arrays of the same
 * keys; either list may be null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryGoogleModelApiOpeningHoursPeriods(
    @SerializedName("open")
    val open: List<ExploreCategoryGoogleModelApiOpeningHoursPeriodsHours>?,
    @SerializedName("close")
    val close: List<ExploreCategoryGoogleModelApiOpeningHoursPeriodsHours>?
)
