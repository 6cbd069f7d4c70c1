/*
 * Orders invite requests by their user's fullName; a missing user yields null, which compareValues
 * places before any name, and two nulls compare equal.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.appointment.AttendeeRequestInviteUserModel

class RequestedInviteUserNameComparator : Comparator<AttendeeRequestInviteUserModel> {
    override fun compare(
        a: AttendeeRequestInviteUserModel,
        b: AttendeeRequestInviteUserModel
    ): Int {
        return compareValues(a.user?.fullName, b.user?.fullName)
    }
}
