package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.AcceptStatusType
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import java.util.Date

/**
 * A schedule entry (session, break, elective...) as the stored and elective mappers build it.
 * Seat and waiting counts and the time-zone fields are only known for electives; the seat,
 * waiting and time fields of a session are updated from its elective form.
 */
data class Event(
    var seatsLeftCount: Int?,
    var waitingCount: Int?,
    var supportWaitingQueue: Boolean?,
    var isUserInSeatsList: Boolean?,
    var isUserInWaitingList: Boolean?,
    val id: Long?,
    val eventId: Long?,
    val seminarVersionId: Long?,
    val type: EventType?,
    val originName: String?,
    val name: String?,
    val subtitle: String?,
    val postSubTitle: String?,
    val description: String?,
    val isSplit: Boolean?,
    var startDateTime: Date,
    var endDateTime: Date,
    val allDayEvent: Boolean?,
    val eventIphoneMediumImageUrl: String?,
    val eventIpadDetailImageUrl: String?,
    val locationOnIphoneImageUrl: String?,
    val room: Room?,
    val map: MapItem?,
    val facilitators: List<FacilitatorItem>,
    var tracks: List<Track>,
    val showTimeAsAvailable: Boolean?,
    val speakers: String?,
    val evaluationAvailable: Boolean?,
    val evaluationQuestionSetId: Long?,
    val location: String?,
    val supportAskQuestion: Boolean?,
    val isBreakout: Boolean?,
    val sections: List<HomeSection>,
    val visibleForAllUsers: Boolean?,
    val timeZoneId: String?,
    val timeZoneAbbr: String?,
    val timeZoneOffsetMinutes: Long?,
    val attendeeStatus: RoomReservationAttendeeStatus?,
    val locationData: Location?,
    val acceptStatus: AcceptStatusType?,
    val acceptStatusId: Long?,
    val reservation: Reservation?,
    val allowVotesForQuestions: Boolean?,
    val lastModifiedUserID: Long?,
    val disableChat: Boolean,
    val isElective: Boolean?,
    val teleconferenceUrl: String?,
    val teleconferenceDetails: String?
)
