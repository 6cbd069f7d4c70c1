/*
 * Installed when the menu opens. An unknown index runs nothing but still closes the menu.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

/**
 * Menu callback for the opened menu: run the action, then close the menu.
 */
internal class ActionMenuOpenItemAction(
    private val parent: ActionButtonToggleListener
): (Int) -> Unit {

    override fun invoke(index: Int) {
        parent.fragment.onClickActionMenu(index)
        parent.dismiss()
    }
}
