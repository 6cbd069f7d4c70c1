package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.ReservationTopic

/**
 * Sorts topics by name with case-sensitive natural String order.
 */
class ReservationTopicNameComparator : Comparator<ReservationTopic> {
    override fun compare(p0: ReservationTopic, p1: ReservationTopic): Int {
        return compareValues(p0.name, p1.name)
    }
}
