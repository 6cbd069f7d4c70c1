/*
 * Binds a top-level drawer entry without children on the shared drawer item layout, with its
 * expand control switched off. bind sets colour, icon, badge and the selected marker on every
 * call. A tap on the row hands the adapter position to the click listener, which does the rest.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.OnAdapterItemClickListener
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.getColor
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem
import com.solviria.eventsthatflow.ui.widget.NavDrawerItemView

class MainDrawerItemViewHolder(
    _view: View, private val adapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.ViewHolder(_view), View.OnClickListener {
    companion object {
        @LayoutRes
        const val LAYOUT_RES = R.layout.navdrawer_item
    }

    private val navDrawerItemView: NavDrawerItemView = itemView as NavDrawerItemView

    init {
        navDrawerItemView.expandableEnable = false
        itemView.setOnClickListener(this)
    }

    /**
     * Both branches set the side view explicitly, so a recycled row never keeps the previous
     * item's selection marker.
     */
    fun bind(item: DrawerMenuItem, itemSelected: Boolean, companyMenu: Boolean, badgeCount: Int) {
        val color = item.getColor(companyMenu)
        navDrawerItemView.leftViewColor = color
        navDrawerItemView.color = color
        navDrawerItemView.setWheel(item.iconResId, item.iconCode, item.name)
        navDrawerItemView.setBadge(badgeCount, color)
        if (itemSelected) {
            navDrawerItemView.showLeftSideView()
        } else {
            navDrawerItemView.hideLeftSideView()
        }
    }

    /**
     * adapterPosition is RecyclerView.NO_POSITION (-1) while an adapter update is pending, and it
     * is forwarded as is in that case.
     */
    override fun onClick(v: View?) {
        adapterItemClickListener.onAdapterItemClick(adapterPosition)
    }
}
