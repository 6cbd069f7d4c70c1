package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.functions.Function

/**
 * Decides whether the current user may act on the event: admins of the given seminar pass, others
 * only when their id matches the event's last modifier.
 */
internal class SeminarOwnershipCheck(
    private val event: Event
) : Function<Seminar, Boolean> {
    override fun apply(it: Seminar): Boolean {
        return if (it.isCurrentUserAdmin()) {
            // Admins always pass the check
            true
        } else {
            // Otherwise the user must be the last modifier of the session
            event.lastModifiedUserID == AuthUtils.userId
        }
    }
}
