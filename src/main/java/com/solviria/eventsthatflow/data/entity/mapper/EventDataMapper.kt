/*
 * Converts stored EventEntity rows into domain Event objects. Nested parts (room, map item,
 * facilitators, tracks, sections, location data, reservation) are passed to their own mappers, and
 * enum-like fields go through the parseTo... extensions. The start and end values are read from
 * their SQLite form by fromSQLiteToDate and rebuilt through a Joda DateTime in UTC. Seat counts,
 * waiting-queue state and time zone fields are set to null here, so callers must not expect them
 * from this path.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.EventEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.Event
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object EventDataMapper {

    /**
     * Each entity goes through transform, and the results are then ordered by the domain eventId.
     * sortedBy is stable, so events with equal eventId keep their input order. An empty list gives
     * an empty list.
     */
    fun transformList(entityList: List<EventEntity>): List<Event> {
        // Sorting happens after mapping, so it keys on the mapped Event and not on the entity.
        return entityList.map { transform(it) }.sortedBy { it.eventId }
    }

    fun transform(entity: EventEntity): Event {
        // mapNotNull drops any facilitator for which FacilitatorItemDataMapper.map returns null,
        // and the rest are ordered by fullName. Tracks are ordered by name and sections by
        // ordinal. Screens that read these lists get them in that order.
        val facilitators = entity.facilitators.mapNotNull(FacilitatorItemDataMapper::map).sortedBy { it.fullName }
        val tracks = entity.tracks.map(SeminarTrackDataMapper::map).sortedBy { it.name }
        val sections = entity.sections.map(HomeSectionDataMapper::map).sortedBy { it.ordinal }

        // isUserInSeatsList comes from the entity but isUserInWaitingList is null, so the two
        // flags are not symmetric on this path. Each date is parsed by fromSQLiteToDate, wrapped
        // in a Joda DateTime, given the UTC zone with withZone and turned back into a
        // java.util.Date. withZone keeps the same instant.
        return Event(
            seatsLeftCount = null,
            waitingCount = null,
            supportWaitingQueue = null,
            isUserInSeatsList = entity.isUserInSeatsList,
            isUserInWaitingList = null,
            id = entity.uniqueId,
            eventId = entity.eventId,
            seminarVersionId = entity.seminarVersionId,
            type = entity.entityEventType.parseToEventType(),
            originName = entity.originName,
            name = entity.name,
            subtitle = entity.subtitle,
            postSubTitle = entity.postSubTitle,
            description = entity.description,
            isSplit = entity.split,
            startDateTime = fromSQLiteToDate(entity.startDateTime).let { DateTime(it).withZone(DateTimeZone.UTC) }.toDate(),
            endDateTime = fromSQLiteToDate(entity.endDateTime).let { DateTime(it).withZone(DateTimeZone.UTC) }.toDate(),
            allDayEvent = entity.allDayEvent,
            eventIphoneMediumImageUrl = entity.eventIphoneMediumImageUrl,
            eventIpadDetailImageUrl = entity.eventIpadDetailImageUrl,
            locationOnIphoneImageUrl = entity.locationOnIphoneImageUrl,
            room = RoomDataMapper.map(entity.room),
            map = MapItemDataMapper.map(entity.mapItem),
            facilitators = facilitators,
            tracks = tracks,
            showTimeAsAvailable = entity.showTimeAsAvailable,
            speakers = entity.speakers,
            evaluationAvailable = entity.evaluationAvailable,
            evaluationQuestionSetId = entity.evaluationQuestionSetId,
            location = entity.location,
            supportAskQuestion = entity.supportAskQuestion,
            isBreakout = entity.breakout,
            sections = sections,
            visibleForAllUsers = entity.visibleForAllUsers,
            timeZoneId = null,
            timeZoneAbbr = null,
            timeZoneOffsetMinutes = null,
            attendeeStatus = entity.attendeeStatus.parseToRoomReservationAttendeeStatus(),
            locationData = LocationDataMapper.map(entity.locationData),
            acceptStatus = entity.acceptStatus.parseToAcceptStatusType(),
            acceptStatusId = entity.acceptStatusId,
            reservation = ReservationDataMapper.map(entity.reservation),
            allowVotesForQuestions = entity.allowVotesForQuestions,
            lastModifiedUserID = entity.lastModifiedUserID,
            disableChat = entity.disableChat,
            isElective = entity.isElective,
            teleconferenceUrl = entity.teleconferenceUrl,
            teleconferenceDetails = entity.teleconferenceDetails
        )
    }
}
