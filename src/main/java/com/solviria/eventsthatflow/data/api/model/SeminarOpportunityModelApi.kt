/*
 * Reads the same opportunity JSON keys as SeminarOpportunityModel, but every field is nullable and
 * CreatedDate is parsed into a Date.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class SeminarOpportunityModelApi(
    @SerializedName("SeminarOpportunityID")
    val seminarOpportunityId: Long?,
    @SerializedName("Ordinal")
    val ordinal: Int?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("CreatedDate")
    val createdDate: Date?,
    @SerializedName("ImagePath")
    val imagePath: String?
)
