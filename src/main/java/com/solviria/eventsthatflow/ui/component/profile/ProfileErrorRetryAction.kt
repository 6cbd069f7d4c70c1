/*
 * Function wrapping a retry action; invoking it does nothing when the action is null.
 */
package com.solviria.eventsthatflow.ui.component.profile

internal class ProfileErrorRetryAction(private val tryAgainAction: (() -> Unit)?) : Function0<Unit> {

    override fun invoke() {
        tryAgainAction?.invoke()
    }

}
