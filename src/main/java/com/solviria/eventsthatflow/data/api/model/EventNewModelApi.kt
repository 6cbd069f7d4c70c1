/*
 * Fields of one scheduled event: a seminar, a time window and a title, with optional room, tracks,
 * facilitators and attendees.
 */
package com.solviria.eventsthatflow.data.api.model

import java.util.Date

/**
 * The id lists default to empty lists, and eventId and eventInstanceId may be null.
 */
data class EventNewModelApi(
    val eventId: Long?,
    val eventInstanceId: Long?,
    val seminarId: Long,
    val startTime: Date,
    val endTime: Date,
    val title: String,
    val subtitle: String? = null,
    val roomId: Long? = null,
    val trackIds: List<Long> = listOf(),
    val facilitatorIds: List<Long> = listOf(),
    val attendeeIds: List<Long> = listOf()
)
