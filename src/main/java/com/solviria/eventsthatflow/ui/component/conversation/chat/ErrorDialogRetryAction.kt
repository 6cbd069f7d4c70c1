/*
 * Runs an optional retry lambda when invoked; a null lambda makes the call do nothing.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

internal class ErrorDialogRetryAction(val tryAgainAction: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        retry()
    }

    private fun retry() {
        tryAgainAction?.invoke()
    }
}
