/*
 * One opening or closing moment, as an integer day and a time string.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryGoogleModelApiOpeningHoursPeriodsHours(
    @SerializedName("day")
    val day: Int?,
    @SerializedName("time")
    val time: String?
)
