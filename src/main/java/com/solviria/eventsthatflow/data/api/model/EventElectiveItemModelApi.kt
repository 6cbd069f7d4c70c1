/*
 * Gson reads one elective event from JSON into this class: its schedule, place, image links,
 * tracks, and the seat and waiting-list state as seen by the current user. Start and end times
 * come both as plain Date values and as optional UTC Date values. Only the UTC pair is nullable,
 * so callers can't rely on having it.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each Date field is parsed with the Gson instance's date format, and text in any other format
 * fails to parse.
 */
data class EventElectiveItemModelApi(
    @SerializedName("EventID")
    val eventID: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("SubTitle")
    val subTitle: String?,
    @SerializedName("StartDateTime")
    val startDateTime: Date,
    @SerializedName("EndDateTime")
    val endDateTime: Date,
    @SerializedName("Location")
    val location: String?,
    @SerializedName("EventIphoneMediumImageUrl")
    val eventIphoneMediumImageUrl: String?,
    @SerializedName("EventIpadDetailImageUrl")
    val eventIpadDetailImageUrl: String?,
    @SerializedName("Tracks")
    val tracks: List<SeminarTrackIdModelApi>,
    @SerializedName("SeatsLeftCount")
    val seatsLeftCount: Int,
    @SerializedName("WaitingCount")
    val waitingCount: Int,
    @SerializedName("IsUserInSeatsList")
    val isUserInSeatsList: Boolean,
    @SerializedName("IsUserInWaitingList")
    val isUserInWaitingList: Boolean,
    @SerializedName("SupportWaitingQueue")
    val supportWaitingQueue: Boolean,

    @SerializedName("StartDateTimeUTC")
    val startDateTimeUTC: Date?,
    @SerializedName("EndDateTimeUTC")
    val endDateTimeUTC: Date?
)
