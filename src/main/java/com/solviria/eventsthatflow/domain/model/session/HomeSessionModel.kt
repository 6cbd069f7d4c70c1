/*
 * Pairs a possibly absent event with a flag marking whether it is current.
 */
package com.solviria.eventsthatflow.domain.model.session

import com.solviria.eventsthatflow.domain.model.Event

data class HomeSessionModel(
    val event: Event?,
    val isCurrent: Boolean
)
