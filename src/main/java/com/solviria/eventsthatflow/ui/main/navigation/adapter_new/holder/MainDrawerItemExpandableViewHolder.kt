/*
 * Binds a top-level drawer entry that has children, on the shared drawer item layout with its
 * expand control turned on. bind paints colour, icon, badge and selection marker from the model
 * and sets the expand state. Later taps go through the base class, which calls expand or collapse
 * to flip the same state without a rebind.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder

import android.view.View

import androidx.annotation.LayoutRes

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.OnExpandableClickListener
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.getColor
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem
import com.solviria.eventsthatflow.ui.widget.NavDrawerItemView

class MainDrawerItemExpandableViewHolder(_view: View, expandableClickListener: OnExpandableClickListener) :
    ExpandableViewHolder(_view, expandableClickListener) {
    companion object {
        @LayoutRes
        const val LAYOUT_RES = R.layout.navdrawer_item
    }

    /**
     * Construction throws ClassCastException if the inflated root is not a NavDrawerItemView.
     */
    private val navDrawerItemView: NavDrawerItemView = itemView as NavDrawerItemView

    init {
        navDrawerItemView.expandableEnable = true
    }

    fun bind(item: DrawerMenuItem, itemSelected: Boolean, isCompany: Boolean,
             itemExpanded: Boolean, badgeCount: Int) {
        val color = item.getColor(isCompany)
        navDrawerItemView.leftViewColor = color
        navDrawerItemView.color = color
        navDrawerItemView.setWheel(item.iconResId, item.iconCode, item.name)
        navDrawerItemView.setBadge(badgeCount, color)
        if (itemSelected) {
            navDrawerItemView.showLeftSideView()
        } else {
            navDrawerItemView.hideLeftSideView()
        }
        // State 0 goes with expanded and 1 with collapsed, the same values expand() and collapse()
        // write; for example, itemExpanded = true sets 0.
        if (itemExpanded) {
            navDrawerItemView.expandableState = 0
        } else {
            navDrawerItemView.expandableState = 1
        }
    }

    override fun expand() {
        super.expand()
        navDrawerItemView.expandableState = 0
    }

    override fun collapse() {
        super.collapse()
        navDrawerItemView.expandableState = 1
    }
}
