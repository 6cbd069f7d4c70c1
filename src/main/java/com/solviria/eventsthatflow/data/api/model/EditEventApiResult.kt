package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Result of saving an event: the ids of the event and of its instance.
 */
data class EditEventApiResult(
    @SerializedName("EventID") val eventID: Long,
    @SerializedName("EventInstanceID") val eventInstanceID: Long
)
