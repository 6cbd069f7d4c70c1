/*
 * Gson wrapper carrying a single seminar track ID under "SeminarTrackID".
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarTrackIdModelApi(
    @SerializedName("SeminarTrackID")
    val seminarTrackId: Long
)
