/*
 * Request body that sends the listed event IDs under the key EventIDs.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class RegisterToElectiveEventsParameters(
        @SerializedName("EventIDs")
        val eventIds: List<Long>
)
