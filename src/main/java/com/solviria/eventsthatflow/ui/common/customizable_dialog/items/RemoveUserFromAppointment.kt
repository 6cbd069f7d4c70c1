package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import com.solviria.eventsthatflow.domain.model.User

/**
 *  Item for removing a user from an appointment
 */
data class RemoveUserFromAppointment (
    var user: User,
    var messageTextRes: Int
)
