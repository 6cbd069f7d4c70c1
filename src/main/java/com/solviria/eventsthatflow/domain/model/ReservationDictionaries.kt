package com.solviria.eventsthatflow.domain.model

/**
 * The choices an appointment offers: its opportunities and its topics.
 */
data class ReservationDictionaries(
    val seminarOpportunities: List<SeminarOpportunity>,
    val topics: List<ReservationTopic>
)
