/*
 * Kinds of event: plain event, room reservation, meetup or event assessment.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class EventType {
    EVENT,
    ROOM_RESERVATION,
    MEET_UP,
    EVENT_ASSESSMENT
}
