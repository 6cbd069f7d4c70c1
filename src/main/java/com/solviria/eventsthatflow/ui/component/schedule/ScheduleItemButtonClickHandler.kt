/*
 * Calls the given callback if there is one and ignores null.
 */
package com.solviria.eventsthatflow.ui.component.schedule

internal object ScheduleItemButtonClickHandler : Function1<(() -> Unit)?, Unit> {
    override fun invoke(function: (() -> Unit)?) {
        function?.invoke()
    }
}
