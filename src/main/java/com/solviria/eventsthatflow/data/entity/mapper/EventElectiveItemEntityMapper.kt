/*
 * Builds lightweight Events from EventElectiveItemEntity list items. Only the seat and
 * waiting-list fields, eventID, name, subtitle, images, location and times are copied. Most other
 * fields are null or empty lists. type is fixed to EventType.EVENT, originName repeats name,
 * disableChat is false and isElective is true. Tracks carry only their id, taken from a
 * comma-separated string.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.EventElectiveItemEntity
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.domain.model.type.EventType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object EventElectiveItemEntityMapper {

    /**
     * Maps the items one by one in input order without sorting.
     */
    fun mapToDomain(events: List<EventElectiveItemEntity>): List<Event> {
        return events.map { mapToDomain(it) }
    }

    /**
     * id and seminarVersionId are null on this path. Only eventId, read from eventID, identifies
     * the event, so any lookup that needs the other ids will find nothing here.
     */
    fun mapToDomain(event: EventElectiveItemEntity): Event {
        // For tracks, "3,x,7" gives Track(3) and Track(7). With a space, as in "3, 7", the part "
        // 7" fails toLongOrNull and is dropped. An empty string splits into a single "" and gives
        // an empty list. The order and any duplicates from the string are kept.
        return Event(
            seatsLeftCount = event.seatsLeftCount,
            waitingCount = event.waitingCount,
            supportWaitingQueue = event.supportWaitingQueue,
            isUserInSeatsList = event.isUserInSeatsList,
            isUserInWaitingList = event.isUserInWaitingList,
            id = null,
            eventId = event.eventID,
            seminarVersionId = null,
            type = EventType.EVENT,
            originName = event.name,
            name = event.name,
            subtitle = event.subTitle,
            postSubTitle = null,
            description = null,
            isSplit = null,
            startDateTime = DateTime(event.startDateTime, DateTimeZone.UTC).toDate(),
            endDateTime = DateTime(event.endDateTime, DateTimeZone.UTC).toDate(),
            allDayEvent = null,
            eventIphoneMediumImageUrl = event.eventIphoneMediumImageUrl,
            eventIpadDetailImageUrl = event.eventIpadDetailImageUrl,
            locationOnIphoneImageUrl = null,
            room = null,
            map = null,
            facilitators = emptyList(),
            // track ids come as a comma-separated string; non-numeric parts are skipped
            tracks = event.tracks.split(",").mapNotNull { it.toLongOrNull()?.let { id -> Track(id, null, null) } },
            showTimeAsAvailable = null,
            speakers = null,
            evaluationAvailable = null,
            evaluationQuestionSetId = null,
            location = event.location,
            supportAskQuestion = null,
            isBreakout = null,
            sections = emptyList(),
            visibleForAllUsers = null,
            timeZoneId = null,
            timeZoneAbbr = null,
            timeZoneOffsetMinutes = null,
            attendeeStatus = null,
            locationData = null,
            acceptStatus = null,
            acceptStatusId = null,
            reservation = null,
            allowVotesForQuestions = null,
            lastModifiedUserID = null,
            disableChat = false,
            isElective = true,
            teleconferenceUrl = null,
            teleconferenceDetails = null,
        )
    }
}
