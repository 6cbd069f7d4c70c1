/*
 * Appends an ordinal-and-container pair to the fragment's listOfBottomMenuGroups. Its type matches
 * the addToList callback of createBottomMenuItemGroup.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog

import android.widget.FrameLayout
import android.widget.LinearLayout

import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.Item

internal class AddBottomMenuGroup(
    private val item: Item,
    private val fragment: AppCustomizableDialogFragment,
    private val disclaimerContainer: FrameLayout
) : (Pair<Int, LinearLayout>) -> Unit {
    override fun invoke(pair: Pair<Int, LinearLayout>) {
        // No duplicate check happens here.
        fragment.listOfBottomMenuGroups.add(pair)
    }

}
