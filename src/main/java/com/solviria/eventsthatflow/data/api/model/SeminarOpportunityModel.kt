/*
 * Holds a seminar opportunity read from JSON; CreatedDate arrives as a raw string in date, and
 * ImagePath as optional image.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarOpportunityModel(
    @SerializedName("SeminarOpportunityID")
    val seminarOpportunityID: Long,
    @SerializedName("Ordinal")
    val ordinal: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("CreatedDate")
    val date: String,
    @SerializedName("ImagePath")
    val image: String?
)
