/*
 * Turns a tapped index into a call of the handler held in that Triple's second slot; the first and
 * third slots are never read, so their types are free.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

/**
 * Runs the click handler stored as the second element of the tapped menu entry.
 */
internal class ModalityOptionMenuClickHandler(
    private val menuItems: List<Triple<*, (() -> Unit)?, *>>
) : (Int) -> Unit {

    override fun invoke(idx: Int) {
        // Out-of-range index or null handler does nothing instead of throwing.
        menuItems.getOrNull(idx)?.second?.invoke() // second is the click handler
    }
}
