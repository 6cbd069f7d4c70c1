package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.appointment.AttendeeRequestInviteUserModel

/**
 * Users with no user or a null fullName sort first, before any named user.
 */
class RequestedInviteUserNameComparator : Comparator<AttendeeRequestInviteUserModel> {
    override fun compare(
        p0: AttendeeRequestInviteUserModel,
        p1: AttendeeRequestInviteUserModel
    ): Int {
        return compareValues(p0.user?.fullName, p1.user?.fullName)
    }
}
