/*
 * Turns a list of option entries into an index callback for a menu. Picking an index runs that
 * entry's action, if it has one.
 */
package com.solviria.eventsthatflow.ui.component.home.company

/**
 * Each entry holds an optional value, an optional action and another optional value; only the
 * action is used here.
 */
private class CompanyModalityOptionMenuClickHandler(private val menuItems: List<Triple<Int?, (() -> Unit)?, Int?>>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Out-of-range indexes and entries without an action are ignored rather than throwing.
        menuItems.getOrNull(index)?.second?.invoke()
    }
}
