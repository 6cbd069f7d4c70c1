/*
 * Wraps an EntityEventApi decoded from the JSON key Event.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class EventModelApi (
    @SerializedName("Event")
    val event: EntityEventApi
)
