/*
 * Converts event data between API, storage and domain forms. transform builds an EventEntity from
 * an EntityEventApi: it fixes the start and end times through the two DateTime extensions and
 * hands sections, room, map item, facilitators, tracks and location to their own mappers. toData
 * goes the other way and packs a domain EventNewModel into the API model. The isSeminarVirtual
 * flag decides which source timestamp is used, and it is also passed on to section mapping.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.EntityEventApi
import com.solviria.eventsthatflow.data.api.model.EventNewModelApi
import com.solviria.eventsthatflow.data.entity.EventEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite
import com.solviria.eventsthatflow.domain.model.EventNewModel

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object EventApiMapper {

    /**
     * Returns null when api is null. Plain fields are copied in the constructor. Times are first
     * fixed as UTC DateTime values, then turned into Date and formatted by fromDateToSQLite.
     * Nested objects are filled in the apply block.
     */
    fun transform(api: EntityEventApi?, isSeminarVirtual: Boolean): EventEntity? = api?.let { thisEvent ->
        EventEntity(
            uniqueId = thisEvent.uniqueId,
            eventId = thisEvent.eventId,
            seminarVersionId = thisEvent.seminarVersionId,
            entityEventType = thisEvent.entityEventType,
            originName = thisEvent.originName,
            name = thisEvent.name,
            subtitle = thisEvent.subtitle,
            postSubTitle = thisEvent.postSubTitle,
            description = thisEvent.description,
            split = thisEvent.isSplit,
            startDateTime = fromDateToSQLite(thisEvent.getFixedEventStartDateTime(isSeminarVirtual).toDate()),
            endDateTime = fromDateToSQLite(thisEvent.getFixedEventEndDateTime(isSeminarVirtual).toDate()),
            allDayEvent = thisEvent.isAllDayEvent,
            eventIphoneMediumImageUrl = thisEvent.eventIphoneMediumImageUrl,
            eventIpadDetailImageUrl = thisEvent.eventIpadDetailImageUrl,
            locationOnIphoneImageUrl = thisEvent.locationOnIphoneImageUrl,
            showTimeAsAvailable = thisEvent.isShowTimeAsAvailable,
            speakers = thisEvent.speakers,
            evaluationAvailable = thisEvent.isEvaluationAvailable,
            evaluationQuestionSetId = thisEvent.evaluationQuestionSetId,
            location = thisEvent.location,
            supportAskQuestion = thisEvent.isSupportAskQuestion,
            breakout = thisEvent.isBreakout,
            visibleForAllUsers = thisEvent.isVisibleForAllUsers,
            acceptStatus = thisEvent.acceptStatus,
            attendeeStatus = thisEvent.attendeeStatus,
            acceptStatusId = thisEvent.acceptStatusId,
            _room_id = thisEvent.room?.roomId,
            _map_item_id = thisEvent.mapItem?.mapId,
            locationDataId = null,
            allowVotesForQuestions = thisEvent.allowVotesForQuestions,
            lastModifiedUserID = thisEvent.lastModifiedUserID,
            teleconferenceUrl = thisEvent.teleconferenceUrl,
            teleconferenceDetails = thisEvent.teleconferenceDetails,
            disableChat = thisEvent.disableChat,
            isElective = thisEvent.isElective,
            isUserInSeatsList = thisEvent.isUserInSeatsList
        ).apply {

            allowVotesForQuestions = thisEvent.allowVotesForQuestions

            // Drops a null list, null entries, entries without a homeSection and sections the
            // mapper returns null for. For example, three entries, one null and one without a
            // homeSection, give at most one section.
            sections = thisEvent.sections.orEmpty().filterNotNull().mapNotNull { it.homeSection }.mapNotNull {
                HomeSectionApiMapper.map(it, false, isSeminarVirtual)
            }

            // The room is mapped from the same thisEvent.room whose roomId filled _room_id, so
            // both come from one source. mapItem matches _map_item_id the same way.
            room = RoomItemApiMapper.map(thisEvent.room)

            mapItem = MapItemApiMapper.transform(thisEvent.mapItem)

            // Same null handling as sections: a null list becomes empty, and null entries or null
            // mapping results are skipped.
            facilitators = thisEvent.facilitators.orEmpty().filterNotNull().mapNotNull(FacilitatorItemApiMapper::map)
            tracks = thisEvent.tracks.orEmpty().filterNotNull().mapNotNull(SeminarTrackApiMapper::map)

            // locationData comes from the mapper, while locationDataId stays null from the
            // constructor.
            locationData = LocationApiMapper.map(thisEvent.locationData)
        }
    }

    /**
     * Copies field for field; only startTime and endTime change type, converted with toDate().
     */
    fun toData(domain: EventNewModel): EventNewModelApi = with(domain) {
        EventNewModelApi(
            eventId = eventId,
            eventInstanceId = eventInstanceId,
            seminarId = seminarId,
            startTime = startTime.toDate(),
            endTime = endTime.toDate(),
            title = title,
            subtitle = subtitle,
            roomId = roomId,
            trackIds = trackIds,
            facilitatorIds = facilitatorIds,
            attendeeIds = attendeeIds
        )
    }

    /* For virtual seminars the UTC time is shifted by the local zone offset */
    fun EntityEventApi.getFixedEventStartDateTime(isSeminarVirtual: Boolean): DateTime =
        startDateTimeUTC?.takeIf { isSeminarVirtual }?.let {
            // Adds the default zone's offset at that instant to the UTC millis and labels the
            // result UTC, so its fields read as local wall-clock time. Example: 12:00 UTC in a
            // UTC+2 zone gives an offset of 7,200,000 ms, which yields 14:00 in UTC. When the
            // seminar is not virtual or the UTC field is null, startDateTime is used instead and
            // must be non-null, or !! throws.
            DateTime(
                it.time + DateTimeZone.getDefault().getOffset(it.time),
                DateTimeZone.UTC
            )
        } ?: DateTime(startDateTime!!.time, DateTimeZone.UTC)

    /**
     * Mirrors the start-time logic using endDateTimeUTC and endDateTime. Its fallback also needs
     * endDateTime to be non-null.
     */
    fun EntityEventApi.getFixedEventEndDateTime(isSeminarVirtual: Boolean): DateTime =
        endDateTimeUTC?.takeIf { isSeminarVirtual }?.let {
            DateTime(
                it.time + DateTimeZone.getDefault().getOffset(it.time),
                DateTimeZone.UTC
            )
        } ?: DateTime(endDateTime!!.time, DateTimeZone.UTC).withZoneRetainFields(
            DateTimeZone.UTC
        )
}
