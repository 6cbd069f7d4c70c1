package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.AttendeeUser

/**
 * Sorts by fullName using natural String order, which is case-sensitive.
 */
class AttendeeNameComparator : Comparator<AttendeeUser> {
    override fun compare(p0: AttendeeUser, p1: AttendeeUser): Int {
        return compareValues(p0.fullName, p1.fullName)
    }
}
