package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A digital print document. A missing Progress or IsAbleToShare arrives as null.
 */
data class DigitalPrintApi(
    @SerializedName("DigitalPrintID") val digitalPrintId: Long,
    @SerializedName("Name")           val name: String?,
    @SerializedName("Path")           val path: String?,
    @SerializedName("OpenByType")     val openByType: String?,
    @SerializedName("Mode")           val mode: String?,
    @SerializedName("Progress")       val progress: Float?,
    @SerializedName("IsAbleToShare")  val isAbleToShare: Boolean?,
    @SerializedName("Disclaimer")     val disclaimer: String?
)
