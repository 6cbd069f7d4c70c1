/*
 * Wraps an optional retry callback as a no-argument action; a null callback does nothing.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

internal class ShowErrorTryAgainAction(
    private val tryAgainAction: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        tryAgainAction?.invoke()
    }
}
