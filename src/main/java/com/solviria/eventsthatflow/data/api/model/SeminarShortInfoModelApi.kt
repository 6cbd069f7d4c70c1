/*
 * Maps a short JSON summary of a seminar to Kotlin through Gson, using each SerializedName key. It
 * carries the ID, name, short name and location, two list-image paths, and start and end dates
 * both as given and in UTC.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * All ten fields are non-null and none has a default, so code that builds one must supply every
 * value.
 */
data class SeminarShortInfoModelApi(
        @SerializedName("SeminarID")
        val seminarID: Long,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Location")
        val location: String,
        @SerializedName("IPhoneListImagePath")
        val iPhoneListImagePath: String,
        @SerializedName("WebSiteListImagePath")
        val webSiteListImagePath: String,
        @SerializedName("StartDate")
        val startDate: Date,
        @SerializedName("EndDate")
        val endDate: Date,
        @SerializedName("StartDateUTC")
        val startDateUTC: Date,
        @SerializedName("EndDateUTC")
        val endDateUTC: Date,
        @SerializedName("ShortName")
        val shortName: String
)
