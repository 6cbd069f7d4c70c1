/*
 * An implementer receives the attendee list's actions: check-in menu taps, item taps by user id
 * and customer flag, invite resends and engagement taps.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import com.solviria.eventsthatflow.domain.model.AttendeeUser

interface AttendeeAdapterActionDelegate {
    fun onAttendeeCheckInMenuButtonClicked(attendeeUser: AttendeeUser)

    fun onAttendeeItemClicked(userId: Long, isCustomer: Boolean)

    fun onAttendeeResendInviteButtonClicked(attendeeUser: AttendeeUser)

    fun onUpcomignEngagementClicked(userId: Long)
}
