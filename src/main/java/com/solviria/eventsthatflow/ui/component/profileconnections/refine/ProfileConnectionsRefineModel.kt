package com.solviria.eventsthatflow.ui.component.profileconnections.refine

import java.io.Serializable

/**
 * The refine choices for a connections list: the order, and the events (names with their seminar
 * ids, index by index) with those selected. No selected seminar means no event filter.
 */
data class ProfileConnectionsRefineModel(
    val arrangeBy: ArrangeBy = ArrangeBy.RECENTLY_ADDED,
    val events: List<String> = emptyList(),
    val selectedEvents: List<String> = emptyList(),
    val seminarIds: List<Long> = emptyList(),
    val selectedSeminarIds: List<Long> = emptyList()
) : Serializable
