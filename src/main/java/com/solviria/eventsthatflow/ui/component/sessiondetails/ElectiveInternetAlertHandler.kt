/*
 * Invokes the supplied retry callback when present; a null callback is ignored.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

internal object ElectiveInternetAlertHandler : Function1<(() -> Unit)?, Unit> {

    override fun invoke(doOnTryAgain: (() -> Unit)?) {
        doOnTryAgain?.invoke()
    }
}
