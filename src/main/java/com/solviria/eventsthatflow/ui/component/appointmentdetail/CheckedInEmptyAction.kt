/*
 * A no-argument function object whose invoke does nothing when called.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

private object CheckedInEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
