package com.solviria.eventsthatflow.ui.component.appointment

internal object AlertCallback : ((() -> Unit)?) -> Unit {
    override fun invoke(p1: (() -> Unit)?) {
        // A null callback is skipped, so passing null is a no-op.
        p1?.run { invoke() }
    }
}
