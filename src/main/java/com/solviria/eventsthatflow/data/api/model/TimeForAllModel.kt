/*
 * Carries one start time, parsed from StartDateTime into a java.util.Date.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TimeForAllModel(
        @SerializedName("StartDateTime")
        val startDateTime: Date
)
