/*
 * Adds a built item view to the bottom menu group whose ordinal equals the item's ItemMaterial
 * groupOrdinal.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog

import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.Item
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemMaterial

internal class AddItemMaterialView(
    private val item: Item,
    private val fragment: AppCustomizableDialogFragment,
    private val disclaimerContainer: FrameLayout
) : (ConstraintLayout) -> Unit {
    override fun invoke(viewGroup: ConstraintLayout) {
        // Fails if that group has not been registered first, or if config is not an ItemMaterial.
        fragment.listOfBottomMenuGroups.first {
            it.first ==
                    (item.config as ItemMaterial).groupOrdinal
        }.second.addView(viewGroup)
    }

}
