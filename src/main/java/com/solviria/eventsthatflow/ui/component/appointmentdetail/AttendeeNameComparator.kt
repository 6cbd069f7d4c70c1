/*
 * Orders attendees by fullName using compareValues, which places a null ahead of any non-null
 * value.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.AttendeeUser

class AttendeeNameComparator : Comparator<AttendeeUser> {
    override fun compare(a: AttendeeUser, b: AttendeeUser): Int {
        return compareValues(a.fullName, b.fullName)
    }
}
