/*
 * Reads a single SeminarID value from JSON into a non-null Long.
 */
package com.solviria.eventsthatflow.data.api.model.event

import com.google.gson.annotations.SerializedName

data class CreateSeminarModelApi(
    @SerializedName("SeminarID")
    val seminarId: Long
)
