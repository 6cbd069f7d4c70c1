/*
 * Holds a room reservation draft as exchanged in JSON, with Gson mapping each PascalCase key given
 * in @SerializedName onto a camelCase Kotlin property. The data class carries scalar draft details
 * alongside nested API models for attendees, users, rooms, seminar opportunities, topics and
 * location, plus plain lists of team IDs. It has no behaviour of its own: Gson fills it by
 * reflection, and the generated equals, hashCode and copy work over all constructor properties.
 */
package com.solviria.eventsthatflow.data.api.model.reservation

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.MetadataDictionaryItemModelApi
import com.solviria.eventsthatflow.data.api.model.ReservationTopicModel
import com.solviria.eventsthatflow.data.api.model.RoomReservationRealLocationModel
import com.solviria.eventsthatflow.data.api.model.RoomWithReservationModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarOpportunityModelApi
import com.solviria.eventsthatflow.data.api.model.UserApi

import java.util.Date

/**
 * Every property except roomReservationDraftId and seminarOpportunityOther is declared nullable,
 * so callers must handle absent values. Date fields are read in the date format that the Gson
 * instance in use is configured with. StartDate and EndDate are kept as separate properties from
 * StartDateUTC and EndDateUTC, so each pair is read from its own JSON key.
 */
data class RoomReservationDraftModelApi(
    @SerializedName("RoomReservationDraftID") val roomReservationDraftId: Long,
    @SerializedName("AppointmentName") val appointmentName: String?,
    @SerializedName("StartDate") val startDate: Date?,
    @SerializedName("EndDate") val endDate: Date?,
    @SerializedName("SeminarVersionID") val seminarVersionId: Long?,
    @SerializedName("SeminarTimeZoneID") val seminarTimeZoneId: String?,
    @SerializedName("SpecialInstructions") val specialInstructions: String?,
    @SerializedName("CreatedDateTime") val createdDateTime: Date?,
    @SerializedName("SeminarOpportunityOther") val seminarOpportunityOther: String,
    @SerializedName("DurationInMinutes") val durationInMinutes: Int?,
    @SerializedName("Status") val status: String?,
    @SerializedName("LastInvitationSentDate") val lastInvitationSentDate: Date?,
    @SerializedName("MetadataDictionaryItems") val metadataDictionaryItems: List<MetadataDictionaryItemModelApi>?,
    @SerializedName("Attendees") val attendees: List<AttendeeDraftUserModelApi>?,
    @SerializedName("User") val user: UserApi?,
    @SerializedName("Creator") val creator: UserApi?,
    @SerializedName("SeminarOpportunities") val seminarOpportunities: List<SeminarOpportunityModelApi>?,
    @SerializedName("Rooms") val rooms: List<RoomWithReservationModelApi>?,
    @SerializedName("CreatorTeams") val creatorTeams: List<Long>?,
    @SerializedName("UserTeams") val userTeams: List<Long>?,
    @SerializedName("CustomRoomName") val customRoomName: String?,
    @SerializedName("RealLocation") val realLocation: RoomReservationRealLocationModel?,
    @SerializedName("ReservationUrl") val reservationUrl: String?,
    @SerializedName("Topics") val topics: List<ReservationTopicModel>?,
    @SerializedName("TeleconferenceUrl") val teleconferenceUrl: String?,
    @SerializedName("TeleconferenceDetails") val teleconferenceDetails: String?,
    @SerializedName("TeleconferenceType") val teleconferenceType: String?,
    @SerializedName("StartDateUTC") val startDateUTC: Date?,
    @SerializedName("EndDateUTC") val endDateUTC: Date?
)
