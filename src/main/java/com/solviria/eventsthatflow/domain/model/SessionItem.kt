/*
 * Builds a flat, mutable session model from an Event through the companion factory, which copies
 * most fields and derives a few: location, a materials flag and a subscription flag. As a data
 * class it gets value equality and copy, and every field stays writable after creation.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.AcceptStatusType
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import java.util.Date

/**
 * Most fields are nullable. Tracks, facilitators and isUserSubscribed have defaults, while
 * disableChat is required and non-null.
 */
data class SessionItem(
    var id: Long?,
    var eventId: Long?,
    var startDateTime: Date?,
    var endDateTime: Date?,
    var title: String?,
    var subtitle: String?,
    var allowedAskQuestion: Boolean?,
    var containsMaterials: Boolean?,
    var location: String?,
    var locationOnIphoneImageUrl: String?,
    var tracks: List<Track> = emptyList(),
    var facilitators: List<FacilitatorItem> = emptyList(),
    var room: Room?,
    var map: MapItem?,
    var type: EventType?,
    var attendeeStatus: RoomReservationAttendeeStatus?,
    var acceptStatus: AcceptStatusType?,
    var reservation: Reservation?,
    var isUserSubscribed: Boolean = false,
    var seatsLeftCount : Int?,
    var waitingCount : Int?,
    var supportWaitingQueue: Boolean?,
    var isUserInSeatsList: Boolean?,
    var isUserInWaitingList: Boolean?,
    var disableChat: Boolean ){
    companion object {
        /**
         * Not every field is copied one-to-one. Location uses locationData's name and falls back
         * to location when either is null. Title comes from originName. containsMaterials is true
         * if any section has at least one material, so an event with no sections gives false.
         * isUserSubscribed turns a null isUserInSeatsList into false, while isUserInSeatsList
         * keeps the null.
         */
        fun createFromEvent(event: Event, )= SessionItem(
            id = event.id,
            eventId = event.eventId,
            subtitle = event.subtitle,
            allowedAskQuestion = event.supportAskQuestion,
            startDateTime = event.startDateTime,
            endDateTime = event.endDateTime,
            title = event.originName,
            tracks = event.tracks,
            facilitators = event.facilitators,
            location = event.locationData?.name ?: event.location,
            room = event.room,
            locationOnIphoneImageUrl = event.locationOnIphoneImageUrl,
            map = event.map,
            type = event.type,
            acceptStatus = event.acceptStatus,
            attendeeStatus = event.attendeeStatus,
            reservation = event.reservation,
            containsMaterials = event.sections.any { it.materials.isNotEmpty() },
            isUserSubscribed = event.isUserInSeatsList ?: false,
            seatsLeftCount = event.seatsLeftCount,
            waitingCount = event.waitingCount,
            supportWaitingQueue = event.supportWaitingQueue ,
            isUserInWaitingList = event.isUserInWaitingList,
            isUserInSeatsList = event.isUserInSeatsList,
            disableChat = event.disableChat
        )
    }
}
