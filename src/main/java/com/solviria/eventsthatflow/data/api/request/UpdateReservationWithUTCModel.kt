/*
 * Gson body for updating a room reservation. It carries start and end both as UTC strings and as
 * plain strings, along with attendees, catering, reminders and teleconference details. It is a
 * plain class rather than a data class, so it has no generated copy or equals. The non-null list
 * fields need an empty list rather than null.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.ReminderSettingsModel

class UpdateReservationWithUTCModel(
    @SerializedName("StartDateUTC")val startDateUTC: String?,
    @SerializedName("EndDateUTC")val endDateUTC: String?,
    @SerializedName("RoomReservationUserId")val roomReservationUserId: Long,
    @SerializedName("SeminarId")val seminarId: Long,
    @SerializedName("RoomID")val roomID: Long?,
    @SerializedName("UserId")val userId: Long,
    @SerializedName("StartDate")val startDate: String?,
    @SerializedName("EndDate")val endDate: String?,
    @SerializedName("NumberOfAttendees")val numberOfAttendees: Int,
    @SerializedName("SpecialInstructions")val specialInstructions: String,
    @SerializedName("RequireLunch")val requireLunch: Boolean,
    @SerializedName("RequireBreakfast")val requireBreakfast: Boolean,
    @SerializedName("AppointmentName")val appointmentName: String,
    @SerializedName("SeminarOpportunityID")val seminarOpportunityID: Long?,
    @SerializedName("SeminarOpportunityIDs")val seminarOpportunityIDs: List<Long>,
    @SerializedName("SeminarOpportunityOther")val seminarOpportunityOther: String?,
    @SerializedName("Notes")val notes: String,
    @SerializedName("OverrideShowTimeAsAvailable")val overrideShowTimeAsAvailable: Boolean?,
    @SerializedName("IsSupportVideoCall")val isSupportVideoCall: Boolean?,
    @SerializedName("DisableSendInvitations")val disableSendInvitations: Boolean,
    @SerializedName("DisableSendUpdates")val disableSendUpdates: Boolean,
    @SerializedName("DietaryRestrictionIds")val dietaryRestrictionIds: List<Long>,
    @SerializedName("AttendeeIds")val attendeeIds: List<Long>,
    @SerializedName("CompanyCustomersIds")val companyCustomersIds: List<Long>,
    @SerializedName("ReminderSettings")val reminderSettings: ReminderSettingsModel?,
    @SerializedName("ProductID")val productID: Long?,
    @SerializedName("CustomRoomName")val customLocation: String?,
    @SerializedName("TopicIds")val topicIds: List<Long>?,
    @SerializedName("RealLocationID")val realLocationId: String?,
    @SerializedName("RequiredAttendeeIds")val requiredAttendeeIds: List<Long>,
    @SerializedName("TeleconferenceUrl")val teleconferenceUrl: String?,
    @SerializedName("TeleconferenceDetails")val teleconferenceDetails: String?,
    @SerializedName("TeleconferenceType")val teleconferenceType: String?
)
