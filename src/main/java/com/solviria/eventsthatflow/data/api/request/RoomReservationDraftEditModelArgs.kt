/*
 * Holds the edits to a room reservation draft as one request body, which Gson serializes with each
 * property written under the PascalCase key named in its annotation. Callers fill every value
 * through the constructor, and the data class supplies equals, hashCode and copy for building
 * changed variants.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class RoomReservationDraftEditModelArgs(
    @field:SerializedName("RoomReservationDraftId")
    val roomReservationDraftId: Long?,
    @field:SerializedName("SeminarId")
    val seminarId: Long?,
    @field:SerializedName("AppointmentName")
    val appointmentName: String?,
    @field:SerializedName("UserId")
    val userId: Long?,
    @field:SerializedName("StartDate")
    val startDate: String?,
    @field:SerializedName("EndDate")
    val endDate: String?,
    @field:SerializedName("StartDateUTC")
    val startDateUTC: String?,
    @field:SerializedName("EndDateUTC")
    val endDateUTC: String?,
    @field:SerializedName("SpecialInstructions")
    val specialInstructions: String?,
    @field:SerializedName("RoomIDs")
    val roomIDs: List<Long>,
    @field:SerializedName("SeminarOpportunityIDs")
    val seminarOpportunityIDs: List<Long>,
    @field:SerializedName("SeminarOpportunityOther")
    val seminarOpportunityOther: String?,
    @field:SerializedName("DurationInMinutes")
    val durationInMinutes: Int?,
    @field:SerializedName("SendInvitations")
    val sendInvitations: Boolean?,
    @field:SerializedName("DisableSendUpdates")
    val disableSendUpdates: Boolean,
    @field:SerializedName("AttendeeIds")
    val attendeeIds: List<Long>,
    @field:SerializedName("CompanyCustomersIds")
    val companyCustomersIds: List<Long>,
    @field:SerializedName("CustomRoomName")
    val customRoomName: String?,
    @field:SerializedName("TopicIds")
    val topicIds: List<Long>?,
    @field:SerializedName("RealLocationID")
    val realLocationId: String?,
    @field:SerializedName("RequiredAttendeeIds")
    val requiredAttendeeIds: List<Long>,
    @field:SerializedName("TeleconferenceUrl")
    val teleconferenceUrl: String?,
    @field:SerializedName("TeleconferenceDetails")
    val teleconferenceDetails: String?,
    @field:SerializedName("TeleconferenceType")
    val teleconferenceType: String?
)
