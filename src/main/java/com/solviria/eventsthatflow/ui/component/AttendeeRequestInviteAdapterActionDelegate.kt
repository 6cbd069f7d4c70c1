/*
 * Callbacks an adapter uses to report accept, decline and item clicks on attendee invite requests
 * to its host.
 */
package com.solviria.eventsthatflow.ui.component

import com.solviria.eventsthatflow.domain.model.User

interface AttendeeRequestInviteAdapterActionDelegate {
    fun onAttendeeRequestInviteAcceptClicked(roomReservationUserId: Long, user: User, status: String)
    fun onAttendeeRequestInviteDeclineClicked(roomReservationUserId: Long, user: User, status: String)
    fun onAttendeeRequestInviteItemClicked(userId: Long)
}
