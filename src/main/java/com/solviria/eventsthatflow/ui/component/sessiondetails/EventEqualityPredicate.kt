package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.model.Event

import io.reactivex.functions.BiPredicate

/**
 * Used to drop repeated emissions when two events compare equal under Event.isEqual, so only field
 * changes that isEqual checks pass through.
 */
object EventEqualityPredicate : BiPredicate<Event, Event> {
    /**
     * Predicate that checks the event equality for all fields (except the ones we don't use)
     */
    override fun test(event1: Event, event2: Event): Boolean = event1.isEqual(event2)
}
