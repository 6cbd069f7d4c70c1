/*
 * Runs the fragment's action for the index, which is ignored when out of range, then sends the
 * menu back to scene1.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

/**
 * Menu callback built when closing; same action-then-dismiss order as the open case.
 */
internal class ActionMenuCloseItemAction(
    private val parent: ActionButtonToggleListener
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        parent.fragment.onClickActionMenu(index)
        parent.dismiss()
    }
}
