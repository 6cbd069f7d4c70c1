/*
 * Error consumer for attendee check-in that only hands the throwable to L.e and shows nothing to
 * the user.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object AttendeeCheckInErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        L.e(t)
    }
}
