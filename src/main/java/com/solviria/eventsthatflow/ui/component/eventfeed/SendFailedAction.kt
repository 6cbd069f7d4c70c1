/*
 * Wraps an optional retry callback; invoking it with null does nothing.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

internal class SendFailedAction(private val tryAgainAction: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        tryAgainAction?.invoke()
    }
}
