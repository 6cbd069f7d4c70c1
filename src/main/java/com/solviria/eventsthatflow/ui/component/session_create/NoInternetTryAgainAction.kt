/*
 * Adapts an optional retry callback into a non-null () -> Unit that forwards each call when a
 * callback was given.
 */
package com.solviria.eventsthatflow.ui.component.session_create

/**
 * A null action makes invoke a no-op, so the alert may omit retry.
 */
private class NoInternetTryAgainAction(private val tryAgainAction: (() -> Unit)?): (() -> Unit) {
    override fun invoke() {
        tryAgainAction?.invoke()
    }
}
