/*
 * Wraps isEventContentDisable as a function object, calling it on each invoke.
 */
package com.solviria.eventsthatflow.ui.main

import com.solviria.eventsthatflow.user.isEventContentDisable

internal object EventContentDisableCheck : () -> Boolean {
    override fun invoke(): Boolean = isEventContentDisable()
}
