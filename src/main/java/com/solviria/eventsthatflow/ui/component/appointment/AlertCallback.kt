/*
 * Invokes an optional no-argument callback and does nothing when it is null.
 */
package com.solviria.eventsthatflow.ui.component.appointment

internal object AlertCallback : ((() -> Unit)?) -> Unit {
    override fun invoke(callback: (() -> Unit)?) {
        callback?.run { invoke() }
    }
}
