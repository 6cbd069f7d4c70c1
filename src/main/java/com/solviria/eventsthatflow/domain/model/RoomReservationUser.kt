/*
 * Holds one room reservation as a plain value: start and end dates in two forms (one set marked
 * UTC), catering and reminder options, video-call and teleconference details, linked seminar
 * opportunities, attendees, attachments, topics and status.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import java.util.Date

/**
 * As a data class it gets equals, hashCode, copy and toString from every constructor property.
 * Attendees is the only var, so reassigning it changes the hash code of an instance already used
 * as a map key or set member. List properties are non-null, so callers pass empty lists where
 * there are no items.
 */
data class RoomReservationUser (
    val id:                     Long,
    val login:                  String?,
    val seminarId:              Long?,
    val startDate:              Date?,
    val endDate:                Date?,
    val startDateUTC:           Date?,
    val endDateUTC:             Date?,
    val numberOfAttendees:      Int?,
    val specialInstructions:    String?,
    val createdDateTime:        Date?,
    val requireLunch:           Boolean?,
    val requireBreakfast:       Boolean?,
    val appointmentName:        String?,
    val showTimeAsAvailable:    Boolean?,
    val reminderSettings:       ReminderSettings?,
    val dietaryRestrictionIds:  List<Long>,
    val isSupportVideoCall:     Boolean?,
    val meetingId:              String?,
    val openTokSessionId:       String?,
    val seminarOpportunity:     SeminarOpportunity?,
    val seminarOpportunities:   List<SeminarOpportunity>,
    val seminarOpportunityOther:String?,
    val metadata:               List<MetadataDictionaryItem>,
    var attendees:              List<AttendeeUser>,
    val attachments:            List<RoomReservationAttachment>,
    val status:                 RoomReservationUserStatus?,
    val checkInConfig:          CheckInConfig?,
    val customLocation:         String?,
    val realLocation:           RealLocation?,
    val reservationUrl:         String?,
    val topics:                 List<ReservationTopic>,
    val teleconferenceUrl:      String?,
    val teleconferenceDetails:  String?,
    val teleconferenceType:     TeleconferenceEntityTypes?
)
