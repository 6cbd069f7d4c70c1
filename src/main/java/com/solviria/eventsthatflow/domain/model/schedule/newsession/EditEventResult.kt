/*
 * Pairs an event ID with an event instance ID as one immutable value.
 */
package com.solviria.eventsthatflow.domain.model.schedule.newsession

data class EditEventResult(val eventID: Long, val eventInstanceID: Long)
