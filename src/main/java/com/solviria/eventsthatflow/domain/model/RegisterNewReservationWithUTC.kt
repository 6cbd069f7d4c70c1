/*
 * Gathers every value needed to register a reservation into one immutable argument object with no
 * behaviour of its own. Start and end appear twice, as UTC dates and as plain dates, and all four
 * may be null, while the seminar ID, user ID and attendee count are required. Optional choices
 * such as room, product, location and teleconference use nullable fields, while repeated choices
 * use lists.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import java.util.Date

/**
 * This is a plain class rather than a data class, so instances compare by identity and get no
 * generated copy or toString.
 */
class RegisterNewReservationWithUTC(
    val startDateUTC: Date?,
    val endDateUTC: Date?,
    val seminarId: Long,
    val roomID: Long?,
    val userId: Long,
    val startDate: Date?,
    val endDate: Date?,
    val numberOfAttendees: Int,
    val specialInstructions: String,
    val requireLunch: Boolean,
    val requireBreakfast: Boolean,
    val appointmentName: String,
    val dietaryRestrictionIds: List<Long>,
    val seminarOpportunityID: Long?,
    val seminarOpportunityIDs: List<Long>,
    val seminarOpportunityOther: String?,
    val notes: String,
    val overrideShowTimeAsAvailable: Boolean?,
    val reminderSettings: ReminderSettings?,
    val disableSendInvitations: Boolean,
    val disableSendUpdates: Boolean,
    val isSupportVideoCall: Boolean?,
    val attendeeIds: List<Long>,
    val companyCustomersIds: List<Long>,
    val productID: Long?,
    val customLocation: String?,
    val realLocationId: String?,
    val roomReservationDraftID: Long?,
    val seminarTopicIDs: List<Long>,
    val requiredAttendeeIds: List<Long>,
    val teleconferenceUrl: String?,
    val teleconferenceDetails: String?,
    val teleconferenceType: TeleconferenceEntityTypes?
)
