/*
 * Carries the fields for updating a room reservation: UTC and non-UTC start and end date strings,
 * room, seminar and user IDs, attendee, customer, topic and dietary ID lists, catering flags,
 * invitation and update switches, reminders, and teleconference URL, details and type.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes

/**
 * A plain class rather than a data class, so it has no generated equals, copy or toString; list
 * fields are non-null and need empty lists instead of null.
 */
class UpdateReservationWithUTC(
    val startDateUTC: String?,

    val endDateUTC: String?,

    val roomReservationUserId: Long,

    val seminarId: Long,

    val roomID: Long?,

    val userId: Long,

    val startDate: String?,

    val endDate: String?,

    val numberOfAttendees: Int,

    val specialInstructions: String,

    val requireLunch: Boolean,

    val requireBreakfast: Boolean,

    val appointmentName: String,

    val seminarOpportunityID: Long?,

    val seminarOpportunityIDs: List<Long>,

    val seminarOpportunityOther: String?,

    val notes: String,

    val overrideShowTimeAsAvailable: Boolean?,

    val isSupportVideoCall: Boolean?,

    val disableSendInvitations: Boolean,

    val disableSendUpdates: Boolean,

    val dietaryRestrictionIds: List<Long>,

    val attendeeIds: List<Long>,

    val companyCustomersIds: List<Long>,

    val reminderSettings: ReminderSettings?,

    val productID: Long?,

    val customLocation: String?,

    val seminarTopicIDs: List<Long>,

    val realLocationId: String?,

    val requiredAttendeeIds: List<Long>,

    val teleconferenceUrl: String?,

    val teleconferenceDetails: String?,

    val teleconferenceType: TeleconferenceEntityTypes?
)
