/*
 * Request body naming the elective event to unregister from.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class UnRegisterToElectiveEventsParameters(
    @SerializedName("EventId") val eventId : Long
)
