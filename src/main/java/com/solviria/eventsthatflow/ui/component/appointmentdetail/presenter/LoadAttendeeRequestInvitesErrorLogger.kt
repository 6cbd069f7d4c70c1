package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

/**
 * Error consumer for loading an attendee's invite requests that only logs the throwable through
 * L.e.
 */
internal object LoadAttendeeRequestInvitesErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        L.e(t)
    }
}
