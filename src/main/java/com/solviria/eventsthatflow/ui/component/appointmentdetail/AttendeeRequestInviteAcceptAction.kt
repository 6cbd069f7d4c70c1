/*
 * Runs the given callback when it is non-null; a null callback does nothing.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

private object AttendeeRequestInviteAcceptAction : ((() -> Unit)?) -> Unit {
    override fun invoke(callback: (() -> Unit)?) {
        callback?.invoke()
    }
}
