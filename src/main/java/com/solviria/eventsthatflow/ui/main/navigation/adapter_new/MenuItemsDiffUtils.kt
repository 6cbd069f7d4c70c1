/*
 * Compares two visible drawer lists for DiffUtil. Rows with equal hashCode() count as the same
 * item, and a content change is reported when the items differ under equals or when their
 * membership in the selected hash lists differs. Passing one list twice with different selections
 * yields only change events.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new

import androidx.recyclerview.widget.DiffUtil
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem

class MenuItemsDiffUtils(
    private val oldData: List<DrawerMenuItem>,
    private val newData: List<DrawerMenuItem>,
    private val oldSelectedData: List<Int>,
    private val newSelectedData: List<Int>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldData.size

    override fun getNewListSize(): Int = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows whose hashes collide are treated as one item.
        return oldData[oldItemPosition].hashCode() == newData[newItemPosition].hashCode()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]

        val oldSelected = oldSelectedData.contains(oldItem.hashCode())
        val newSelected = newSelectedData.contains(newItem.hashCode())

        return oldItem == newItem &&
                oldSelected == newSelected
    }

}
