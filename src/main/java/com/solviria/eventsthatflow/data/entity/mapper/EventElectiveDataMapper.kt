/*
 * Builds domain Events from EventElectiveEntity. Unlike EventDataMapper, it copies the seat,
 * waiting-list and time zone fields from the entity. Evaluation, reservation and teleconference
 * fields are set to null, and isElective is always true. Start and end times are converted through
 * a Joda DateTime in the UTC zone into java.util.Date.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.EventElectiveEntity
import com.solviria.eventsthatflow.domain.model.Event
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object EventElectiveDataMapper {

    /**
     * Keeps the input order. Unlike EventDataMapper.transformList, it does not sort by eventId. An
     * empty list maps to an empty list.
     */
    fun mapList(entity: List<EventElectiveEntity>): List<Event> {
        return entity.map(::map)
    }

    /**
     * Each call builds a new Event field by field. Nested objects go through the same sibling
     * mappers that EventDataMapper uses.
     */
    fun map(entity: EventElectiveEntity): Event {
        // Facilitators for which FacilitatorItemDataMapper.map returns null are dropped.
        // Facilitators and tracks are ordered by id here, whereas EventDataMapper orders them by
        // fullName and name. So the same event can list its children in a different order
        // depending on which mapper built it. Sections are ordered by ordinal in both mappers.
        return Event(
            seatsLeftCount = entity.seatsLeftCount,
            waitingCount = entity.waitingCount,
            supportWaitingQueue = entity.supportWaitingQueue,
            isUserInSeatsList = entity.isUserInSeatsList,
            isUserInWaitingList = entity.isUserInWaitingList,
            id = entity.uniqueId,
            eventId = entity.eventId,
            seminarVersionId = entity.seminarVersionId,
            type = entity.entityEventType.parseToEventType(),
            originName = entity.originName,
            name = entity.name,
            subtitle = entity.subtitle,
            postSubTitle = entity.postSubTitle,
            description = entity.description,
            isSplit = entity.isSplit,
            startDateTime = DateTime(entity.startDateTime, DateTimeZone.UTC).toDate(),
            endDateTime = DateTime(entity.endDateTime, DateTimeZone.UTC).toDate(),
            allDayEvent = entity.allDayEvent,
            eventIphoneMediumImageUrl = entity.eventIphoneMediumImageUrl,
            eventIpadDetailImageUrl = entity.eventIpadDetailImageUrl,
            locationOnIphoneImageUrl = entity.locationOnIphoneImageUrl,
            room = RoomDataMapper.map(entity.room),
            map = MapItemDataMapper.map(entity.mapItem),
            facilitators = entity.facilitators.mapNotNull(FacilitatorItemDataMapper::map).sortedBy { it.id },
            tracks = entity.tracks.map(SeminarTrackDataMapper::map).sortedBy { it.id },
            showTimeAsAvailable = entity.showTimeAsAvailable,
            speakers = entity.speakers,
            evaluationAvailable = null,
            evaluationQuestionSetId = null,
            location = entity.location,
            supportAskQuestion = entity.supportAskQuestion,
            isBreakout = entity.isBreakout,
            sections = entity.sections.map(HomeSectionDataMapper::map).sortedBy { it.ordinal },
            visibleForAllUsers = entity.visibleForAllUsers,
            timeZoneId = entity.timeZoneId,
            timeZoneAbbr = entity.timeZoneAbbr,
            timeZoneOffsetMinutes = entity.timeZoneOffsetMinutes,
            attendeeStatus = entity.attendeeStatus.parseToRoomReservationAttendeeStatus(),
            locationData = LocationDataMapper.map(entity.locationData),
            acceptStatus = entity.acceptStatus.parseToAcceptStatusType(),
            acceptStatusId = entity.acceptStatusId,
            reservation = null,
            allowVotesForQuestions = entity.allowVotesForQuestions,
            lastModifiedUserID = entity.lastModifiedUserID,
            disableChat = entity.disableChat,
            isElective = true,
            teleconferenceUrl = null,
            teleconferenceDetails = null,
        )
    }
}
