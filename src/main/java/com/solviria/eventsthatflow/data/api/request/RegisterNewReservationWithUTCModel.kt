/*
 * Holds the body of a request that books a new reservation; Gson writes each value to JSON under
 * the PascalCase key named in its @SerializedName, not under the Kotlin property name. The class
 * only holds values and does no checks, parsing or time-zone conversion, so the UTC and local
 * start and end strings go out exactly as the caller built them. Non-null lists such as
 * DietaryRestrictionIds, AttendeeIds and RequiredAttendeeIds are always written, with an empty one
 * as []. Under Gson's default settings, nullable fields left null are dropped from the output.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.ReminderSettingsModel

/**
 * This is a plain class rather than a data class, so instances compare by reference and have no
 * generated copy. Every value is read-only and fixed at construction. RealLocationID is typed as a
 * String while the other IDs are Long, and a single SeminarOpportunityID sits beside the
 * SeminarOpportunityIDs list; both are sent as given.
 */
class RegisterNewReservationWithUTCModel(
        @SerializedName("StartDateUTC")
        val startDateUTC: String?,
        @SerializedName("EndDateUTC")
        val endDateUTC: String?,
        @SerializedName("SeminarId")
        val seminarId: Long,
        @SerializedName("RoomID")
        val roomID: Long?,
        @SerializedName("UserId")
        val userId: Long,
        @SerializedName("StartDate")
        val startDate: String?,
        @SerializedName("EndDate")
        val endDate: String?,
        @SerializedName("NumberOfAttendees")
        val numberOfAttendees: Int,
        @SerializedName("SpecialInstructions")
        val specialInstructions: String,
        @SerializedName("RequireLunch")
        val requireLunch: Boolean,
        @SerializedName("RequireBreakfast")
        val requireBreakfast: Boolean,
        @SerializedName("AppointmentName")
        val appointmentName: String,
        @SerializedName("DietaryRestrictionIds")
        val dietaryRestrictionIds: List<Long>,
        @SerializedName("SeminarOpportunityID")
        val seminarOpportunityID: Long?,
        @SerializedName("SeminarOpportunityIDs")
        val seminarOpportunityIDs: List<Long>,
        @SerializedName("SeminarOpportunityOther")
        val seminarOpportunityOther: String?,
        @SerializedName("Notes")
        val notes: String,
        @SerializedName("OverrideShowTimeAsAvailable")
        val overrideShowTimeAsAvailable: Boolean?,
        @SerializedName("ReminderSettings")
        val reminderSettings: ReminderSettingsModel?,
        @SerializedName("DisableSendInvitations")
        val disableSendInvitations: Boolean,
        @SerializedName("DisableSendUpdates")
        val disableSendUpdates: Boolean,
        @SerializedName("IsSupportVideoCall")
        val isSupportVideoCall: Boolean?,
        @SerializedName("AttendeeIds")
        val attendeeIds: List<Long>,
        @SerializedName("CompanyCustomersIds")
        val companyCustomersIds: List<Long>,
        @SerializedName("ProductID")
        val productID: Long?,
        @SerializedName("CustomRoomName")
        val customRoomName: String?,
        @SerializedName("RealLocationID")
        val realLocationId: String?,
        @SerializedName("RoomReservationDraftID")
        val roomReservationDraftID: Long?,
        @SerializedName("TopicIds")
        val topicIds: List<Long>?,
        @SerializedName("RequiredAttendeeIds")
        val requiredAttendeeIds: List<Long>,
        @SerializedName("TeleconferenceUrl")
        val teleconferenceUrl: String?,
        @SerializedName("TeleconferenceDetails")
        val teleconferenceDetails: String?,
        @SerializedName("TeleconferenceType")
        val teleconferenceType: String?
)
