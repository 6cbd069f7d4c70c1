/*
 * Wraps an optional retry action; invoking it runs that action, or nothing when it is null.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

private class TryAgainErrorAction(
    private val tryAgainAction: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        tryAgainAction?.invoke()
    }
}
