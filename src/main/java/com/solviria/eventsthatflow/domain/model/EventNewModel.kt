/*
 * Holds an event's seminar, time span and title, which are required, plus optional ids, subtitle,
 * room and people lists.
 */
package com.solviria.eventsthatflow.domain.model

import org.joda.time.DateTime

/**
 * Track, facilitator and attendee ids default to empty lists rather than null.
 */
data class EventNewModel(val eventId: Long?,
                         val eventInstanceId: Long?,
                         val seminarId: Long,
                         val startTime: DateTime,
                         val endTime: DateTime,
                         val title: String,
                         val subtitle: String? = null,
                         val roomId: Long? = null,
                         val trackIds: List<Long> = emptyList(),
                         val facilitatorIds: List<Long> = emptyList(),
                         val attendeeIds: List<Long> = emptyList()
)
