/*
 * Orders reservation topics by name using compareValues, where a null name sorts before any other.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.ReservationTopic

class ReservationTopicNameComparator : Comparator<ReservationTopic> {
    override fun compare(a: ReservationTopic, b: ReservationTopic): Int {
        return compareValues(a.name, b.name)
    }
}
