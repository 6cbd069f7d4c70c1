/*
 * Converts elective-event API models into data-layer entities in two shapes: a flat list item and
 * a full elective entity with nested children. The item mappers turn missing text into empty
 * strings, join track ids into one comma-separated string and store start and end as epoch millis.
 * Those times come from private helpers that pick the local or UTC timestamp according to the
 * virtual flag. The full-event mapper builds the entity first and then sets facilitators, tracks,
 * sections, room, map item and location through their own mappers.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.EventElectiveItemModelApi
import com.solviria.eventsthatflow.data.api.model.EventModelApi
import com.solviria.eventsthatflow.data.entity.EventElectiveEntity
import com.solviria.eventsthatflow.data.entity.EventElectiveItemEntity

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Holds no state, so each result depends only on the arguments and the device's default time zone.
 */
object EventElectiveItemModelApiMapper {
    /**
     * Maps each item in order using the same field rules as the single-item overload below. An
     * empty input gives an empty list, and an item with no tracks gets an empty track-id string.
     */
    fun mapToEntity(
        events: List<EventElectiveItemModelApi>,
        isSeminarVirtual: Boolean
    ): List<EventElectiveItemEntity> {
        return events.map {
            EventElectiveItemEntity(
                it.eventID,
                it.name,
                it.subTitle ?: "",
                getFixedEventStartDateTime(it, isSeminarVirtual).millis,
                getFixedEventEndDateTime(it, isSeminarVirtual).millis,
                it.location ?: "",
                it.eventIphoneMediumImageUrl ?: "",
                it.eventIpadDetailImageUrl ?: "",
                it.tracks.map { it.seminarTrackId }.joinToString(","),
                it.seatsLeftCount,
                it.waitingCount,
                it.isUserInSeatsList,
                it.isUserInWaitingList,
                it.supportWaitingQueue
            )
        }
    }

    /**
     * Both overloads build the entity positionally, so any change to field order or defaults here
     * must also be made in the list overload.
     */
    fun mapToEntity(
        event: EventElectiveItemModelApi,
        isSeminarVirtual: Boolean
    ): EventElectiveItemEntity {
        return EventElectiveItemEntity(
            event.eventID,
            event.name,
            event.subTitle ?: "",
            getFixedEventStartDateTime(event, isSeminarVirtual).millis,
            getFixedEventEndDateTime(event, isSeminarVirtual).millis,
            event.location ?: "",
            event.eventIphoneMediumImageUrl ?: "",
            event.eventIpadDetailImageUrl ?: "",
            event.tracks.map { it.seminarTrackId }.joinToString(","),
            event.seatsLeftCount,
            event.waitingCount,
            event.isUserInSeatsList,
            event.isUserInWaitingList,
            event.supportWaitingQueue
        )
    }

    /**
     * Scalar fields go through the constructor; child collections and nested objects are assigned
     * to the instance afterwards.
     */
    fun mapToEntity(
        api: EventModelApi,
        isSeminarVirtual: Boolean
    ): EventElectiveEntity {

        // Room and map item may be absent, and only their ids are passed to the constructor, so a
        // null object gives a null id.
        val room = api.event.room
        val mapItem = api.event.mapItem
        val eventElectiveEntity = EventElectiveEntity(
            api.event.seatsLeftCount,
            api.event.waitingCount,
            api.event.supportWaitingQueue,
            api.event.isUserInSeatsList,
            api.event.isUserInWaitingList,
            api.event.uniqueId,
            api.event.eventId,
            api.event.seminarVersionId,
            api.event.entityEventType,
            api.event.originName,
            api.event.name,
            api.event.subtitle,
            api.event.postSubTitle,
            api.event.description,
            api.event.isSplit,
            with(EventApiMapper) { api.event.getFixedEventStartDateTime(isSeminarVirtual) }.millis,
            with(EventApiMapper) { api.event.getFixedEventEndDateTime(isSeminarVirtual) }.millis,
            api.event.isAllDayEvent,
            api.event.eventIphoneMediumImageUrl,
            api.event.eventIpadDetailImageUrl,
            api.event.locationOnIphoneImageUrl,

            api.event.isShowTimeAsAvailable,
            api.event.speakers,
            api.event.location,
            api.event.isSupportAskQuestion,
            api.event.isBreakout,
            api.event.isVisibleForAllUsers,
            api.event.timeZoneId,
            api.event.timeZoneAbbr,
            api.event.timeZoneOffsetMinutes,
            api.event.attendeeStatus,
            api.event.acceptStatus,
            api.event.acceptStatusId,
            api.event.allowVotesForQuestions,
            room?.roomId,
            mapItem?.mapId,
            _location_id = null,
            lastModifiedUserID = api.event.lastModifiedUserID,
            disableChat = api.event.disableChat
        )

        // A null list becomes empty, null elements are dropped, and any element the mapper returns
        // null for is skipped, so the result holds no nulls.
        eventElectiveEntity.facilitators =
            (api.event.facilitators?.filterNotNull() ?: listOf()).mapNotNull {
                FacilitatorItemApiMapper.map(
                    it
                )
            }
        eventElectiveEntity.tracks =
            (api.event.tracks?.filterNotNull() ?: listOf()).mapNotNull {
                SeminarTrackApiMapper.map(it)
            }
        // Only sections that carry a homeSection are kept, and each is mapped with false as the
        // second argument plus the seminar's virtual flag.
        eventElectiveEntity.sections = (api.event.sections?.filterNotNull()
            ?: listOf()).mapNotNull { it.homeSection }
            .mapNotNull { HomeSectionApiMapper.map(it, false, isSeminarVirtual) }

        // The possibly null room, map item and location data are passed to their mappers as they
        // are.
        eventElectiveEntity.room = RoomItemApiMapper.map(api.event.room)
        eventElectiveEntity.mapItem = MapItemApiMapper.transform(api.event.mapItem)
        eventElectiveEntity.locationData = LocationApiMapper.map(api.event.locationData)

        return eventElectiveEntity
    }

    // For virtual seminars the UTC time is shifted by the device's default zone offset.
    private fun getFixedEventStartDateTime(
        api: EventElectiveItemModelApi,
        isSeminarVirtual: Boolean
    ): DateTime {
        // Without a UTC value, the startDateTime millis are used as they stand, even for a virtual
        // seminar.
        val startUTC = api.startDateTimeUTC
        return if (!isSeminarVirtual || startUTC == null) {
            DateTime(api.startDateTime.time, DateTimeZone.UTC)
        } else {
            // The offset is taken at the event's own instant, so daylight saving is applied per
            // date. For example, a 12:00 UTC start on a device at UTC+2 (7,200,000 ms) becomes a
            // DateTime reading 14:00, still tagged UTC.
            val offsetMillis = DateTimeZone.getDefault().getOffset(startUTC.time)
            DateTime(startUTC.time + offsetMillis, DateTimeZone.UTC)
        }
    }

    /**
     * Works the same way as the start helper, but uses endDateTimeUTC and falls back to
     * endDateTime.
     */
    private fun getFixedEventEndDateTime(
        api: EventElectiveItemModelApi,
        isSeminarVirtual: Boolean
    ): DateTime {
        val endUTC = api.endDateTimeUTC
        return if (!isSeminarVirtual || endUTC == null) {
            DateTime(api.endDateTime.time, DateTimeZone.UTC)
        } else {
            val offsetMillis = DateTimeZone.getDefault().getOffset(endUTC.time)
            DateTime(endUTC.time + offsetMillis, DateTimeZone.UTC)
        }
    }
}
