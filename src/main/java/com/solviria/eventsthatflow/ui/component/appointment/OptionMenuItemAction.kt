/*
 * Runs the action stored third in the menu entry at a position; bad positions and null actions are
 * ignored.
 */
package com.solviria.eventsthatflow.ui.component.appointment

internal class OptionMenuItemAction(private val menuItems: List<Triple<*, *, (() -> Unit)?>>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        menuItems.elementAtOrNull(position)?.third?.invoke()
    }
}
