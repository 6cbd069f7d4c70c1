/*
 * Stateless placeholder handler; the given action is never invoked.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog

internal object ItemClickListener : (() -> Unit) -> Unit {


    override fun invoke(action: () -> Unit) {
        // default listener does nothing
    }
}
