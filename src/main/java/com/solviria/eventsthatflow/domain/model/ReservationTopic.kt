/*
 * Pairs a topic's id with its optional display name.
 */
package com.solviria.eventsthatflow.domain.model

data class ReservationTopic(
    val reservationTopicID: Long,
    val name: String?
)
