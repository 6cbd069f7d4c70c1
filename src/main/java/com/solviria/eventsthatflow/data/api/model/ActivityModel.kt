/*
 * Holds one activity identifier, which Gson reads from the "ActivityID" JSON key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class ActivityModel(
    @SerializedName("ActivityID")
    val ActivityID: Long
)
