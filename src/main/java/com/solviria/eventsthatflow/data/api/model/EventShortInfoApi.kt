/*
 * Gson maps the capitalised JSON keys, such as EventID and StartDateTimeUTC, onto Kotlin
 * properties to give a short summary of one event.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Only eventId is non-nullable, so every other field may be null. Dates arrive twice, as
 * StartDate/EndDate and as UTC variants, each parsed by the Gson instance's Date handling.
 */
class EventShortInfoApi(
    @SerializedName("EventID") val eventId: Long,
    @SerializedName("Name") val name: String?,
    @SerializedName("Location") val location: String?,
    @SerializedName("EventIphoneMediumImageUrl") val iphoneMediumImageUrl: String?,
    @SerializedName("EventIpadDetailImageUrl") val ipadDetailImageUrl: String?,
    @SerializedName("SubTitle") val subTitle: String?,
    @SerializedName("StartDate") val startDate: Date?,
    @SerializedName("EndDate") val endDate: Date?,
    @SerializedName("StartDateTimeUTC") val startDateTimeUTC: Date?,
    @SerializedName("EndDateTimeUTC") val endDateTimeUTC: Date?
)
