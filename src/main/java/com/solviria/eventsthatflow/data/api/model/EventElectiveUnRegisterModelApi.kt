/*
 * Gson wrapper that reads the elective item returned under EventElectiveItem by an unregister
 * call.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class EventElectiveUnRegisterModelApi(
    @SerializedName("EventElectiveItem")
    val eventElectiveItem: EventElectiveItemModelApi
)
