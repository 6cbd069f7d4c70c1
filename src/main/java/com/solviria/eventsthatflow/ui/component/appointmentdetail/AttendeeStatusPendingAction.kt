/*
 * A no-argument function object whose invoke does nothing when called.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

private object AttendeeStatusPendingAction : () -> Unit {
    override fun invoke() {
    }
}
