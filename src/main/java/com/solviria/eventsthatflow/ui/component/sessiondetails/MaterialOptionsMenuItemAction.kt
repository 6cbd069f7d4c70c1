/*
 * Runs the chosen item's callback; an out-of-range index or a null callback does nothing.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

internal class MaterialOptionsMenuItemAction(
    private val itemsList: List<Triple<*, (() -> Unit)?, *>>
) : (Int) -> Unit {

    override fun invoke(which: Int) {
        itemsList.getOrNull(which)?.second?.invoke()
    }
}
