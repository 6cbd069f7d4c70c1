/*
 * Describes one calendar entry as Gson reads it from JSON, with each property bound by
 * @SerializedName to a PascalCase key. Nested Creator and host or user lists are built as UserApi
 * objects, and ReminderSettings as ReminderSettingsModel. Gson fills fields by reflection, so
 * Kotlin non-null types are not checked on parsing.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Start and end times come from two separate pairs of keys, local-style DateTime and UTC. Both
 * pairs become java.util.Date, parsed with whatever date format the Gson instance is configured
 * with.
 */
data class UserCalendar(
    @SerializedName("ContentID") val contentID: Long,
    @SerializedName("ContentForeignID") val contentForeignID: String?,
    @SerializedName("ContentType") val contentType: String,
    @SerializedName("AllDayEvent") val allDayEvent: Boolean,
    @SerializedName("Name") val name: String,
    @SerializedName("Description") val description: String?,
    @SerializedName("ShowAttachmentIndicator") val showAttachmentIndicator: Boolean,
    @SerializedName("ShowTimeAsAvailable") val showTimeAsAvailable: Boolean,
    @SerializedName("Status") val status: String,
    @SerializedName("ReminderSettings") val reminderSettingsModel: ReminderSettingsModel?,
    @SerializedName("IsSupportVideoCall") val isSupportVideoCall: Boolean,
    @SerializedName("ImagePath") val imagePath: String?,
    @SerializedName("ContentLocation") val contentLocation: String?,
    @SerializedName("StartDateTime") val startDateTime: Date,
    @SerializedName("EndDateTime") val endDateTime: Date,
    @SerializedName("StartDateUTC") val startDateUTC: Date,
    @SerializedName("EndDateUTC") val endDateUTC: Date,
    @SerializedName("ContentDisplayID") val contentDisplayID: String?,
    @SerializedName("Creator") val creator: UserApi?,
    @SerializedName("ContentHostsList") val contentHostsList: List<UserApi>?,
    @SerializedName("ContentUsersList") val contentUsersList: List<UserApi>?
)
