/*
 * Forwards each Throwable it receives to L.e, for any caller that expects a (Throwable) -> Unit.
 */
package com.solviria.eventsthatflow.ui.component.event_create.details

import com.solviria.eventsthatflow.utils.L

object KeyboardListenerErrorLogger : (Throwable) -> Unit {
    override fun invoke(toLog: Throwable) {
        L.e(toLog)
    }
}
