/*
 * Mutable invite record pairing a user with a status, when that status changed, and a decline
 * reason, all nullable.
 */
package com.solviria.eventsthatflow.domain.model.appointment

import com.solviria.eventsthatflow.domain.model.User

data class AttendeeRequestInviteUserModel (
    var user: User?,
    var status: String?,
    var statusUpdatedDate: Long?,
    var declineReason: String?
)
