/*
 * Gson model of a seminar track. Every parameter has a default, so a missing JSON key leaves 0 or
 * null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarTrackModelApi(
    @SerializedName("SeminarTrackID")
    val seminarTrackId: Long = 0,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Color")
    val color: String? = null
)
