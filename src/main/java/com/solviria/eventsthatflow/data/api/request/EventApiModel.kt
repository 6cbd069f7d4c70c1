/*
 * Holds one event as exchanged with the API in JSON, with Gson linking each capitalized JSON key
 * to a Kotlin property through @SerializedName, so renaming a property leaves the wire format
 * unchanged.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable, so callers must handle null for any field. The start and end times
 * come twice, as local and as UTC values, and nothing here keeps the two pairs consistent. The key
 * SeminarTrackIds fills seminarTrackId, a list of ids despite the singular name.
 */
data class EventApiModel(
    @SerializedName("EventID")
    val eventId: Long?,
    @SerializedName("EventInstanceID")
    val eventInstanceId: Long?,
    @SerializedName("SeminarID")
    val seminarId: Long?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("IsForAll")
    val isForAll: Boolean?,
    @SerializedName("SupportAskQuestion")
    val supportAskQuestion: Boolean?,
    @SerializedName("HardConflict")
    val hardConflict: Boolean?,
    @SerializedName("EventInstanceStartDateTime")
    val eventInstanceStartDateTime: Date?,
    @SerializedName("EventInstanceEndDateTime")
    val eventInstanceEndDateTime: Date?,
    @SerializedName("EventInstanceStartDateTimeUTC")
    val eventInstanceStartDateTimeUTC: Date?,
    @SerializedName("EventInstanceEndDateTimeUTC")
    val eventInstanceEndDateTimeUTC: Date?,
    @SerializedName("SeminarTrackIds")
    val seminarTrackId: List<Long>?,
    @SerializedName("TeleconferenceUrl")
    val teleconferenceUrl: String?,
    @SerializedName("TeleconferenceDetails")
    val teleconferenceDetails: String?
)
