package com.solviria.eventsthatflow.ui.component.appointment

internal class OptionMenuItemAction(private val menuItems: List<Triple<*, *, (() -> Unit)?>>) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // An out-of-range position or an item with no action does nothing.
        menuItems.elementAtOrNull(p1)?.third?.invoke()
    }
}
