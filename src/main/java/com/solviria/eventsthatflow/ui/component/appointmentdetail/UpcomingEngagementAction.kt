package com.solviria.eventsthatflow.ui.component.appointmentdetail

/**
 * Runs the supplied callback if present; null does nothing.
 */
private object UpcomingEngagementAction : ((() -> Unit)?) -> Unit {
    override fun invoke(p1: (() -> Unit)?) {
        p1?.invoke()
    }
}
