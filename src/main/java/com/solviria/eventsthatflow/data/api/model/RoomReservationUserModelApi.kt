/*
 * Gson model for one reservation's full details: its times, attendees, catering flags, reminders,
 * video-call and teleconference data, opportunities, metadata, attachments, check-in settings,
 * location and topics. Nested objects are deserialized into their own model classes in the same
 * Gson pass. Most properties are nullable, so consumers must handle absent keys. The ID,
 * MetadataDictionaryItems and Status are declared non-null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Start and end times arrive twice, as local and UTC strings, and are stored as strings without
 * parsing. CreatedDateTime is read directly as a java.util.Date, so how it is parsed depends on
 * the date format configured on the Gson instance. SeminarOpportunity holds a single opportunity,
 * SeminarOpportunities holds a list, and SeminarOpportunityOther holds free text. RealLocation
 * reuses the nullable location model, and the video-call fields MeetingID and OpenTokSessionID are
 * plain strings.
 */
class RoomReservationUserModelApi(
        @SerializedName("RoomReservationUserID")
        val roomReservationUserId: Long,

        @SerializedName("RoomReservationUserLogin")
        val roomReservationUserLogin: String?,

        @SerializedName("SeminarId")
        val seminarId: Long?,

        @SerializedName("StartDate")
        val startDate: String?,

        @SerializedName("EndDate")
        val endDate: String?,

        @SerializedName("StartDateUTC")
        val startDateUTC: String?,

        @SerializedName("EndDateUTC")
        val endDateUTC: String?,

        @SerializedName("NumberOfAttendees")
        val numberOfAttendees: Int?,

        @SerializedName("SpecialInstructions")
        val specialInstructions: String?,

        @SerializedName("CreatedDateTime")
        val createdDateTime: Date?,

        @SerializedName("RequireLunch")
        val requireLunch: Boolean?,

        @SerializedName("RequireBreakfast")
        val requireBreakfast: Boolean?,

        @SerializedName("AppointmentName")
        val appointmentName: String?,

        @SerializedName("ShowTimeAsAvailable")
        val showTimeAsAvailable: Boolean?,

        @SerializedName("ReminderSettings")
        val reminderSettings: ReminderSettingsModelApi?,

        @SerializedName("DietaryRestrictionIds")
        val dietaryRestrictionIds: List<Long>?,

        @SerializedName("IsSupportVideoCall")
        val isSupportVideoCall: Boolean?,

        @SerializedName("MeetingID")
        val meetingId: String?,

        @SerializedName("OpenTokSessionID")
        val openTokSessionId: String?,

        @SerializedName("SeminarOpportunity")
        val seminarOpportunity: SeminarOpportunityModelApi?,

        @SerializedName("SeminarOpportunities")
        val seminarOpportunities: List<SeminarOpportunityModelApi>?,

        @SerializedName("SeminarOpportunityOther")
        val seminarOpportunityOther: String?,

        @SerializedName("MetadataDictionaryItems")
        val metadataDictionaryItems: List<MetadataDictionaryItemModelApi>,

        @SerializedName("Attendees")
        val attendees: List<AttendeeUserApi>?,

        @SerializedName("Attachments")
        val attachments: List<RoomReservationAttachmentModelApi>?,

        @SerializedName("Status")
        val status: String,

        @SerializedName("CheckInConfig")
        val checkInConfig: CheckInConfigModelApi?,

        @SerializedName("CustomRoomName")
        val customRoomName: String?,

        @SerializedName("RealLocation")
        val realLocation: RoomReservationRealLocationModel?,

        @SerializedName("ReservationUrl")
        val reservationUrl: String?,

        @SerializedName("Topics")
        val topics: List<ReservationTopicModel>?,

        @SerializedName("TeleconferenceUrl")
        val teleconferenceUrl: String?,

        @SerializedName("TeleconferenceDetails")
        val teleconferenceDetails: String?,

        @SerializedName("TeleconferenceType")
        val teleconferenceType: String?
)
