/*
 * Binds a row of a nested sub-list in the drawer, on the inner item layout shortened, with smaller
 * text and with its line hidden. The line flag is the only difference from
 * SubNavDrawerItemLastViewHolder. bind shows the item's icon and name and highlights the row in
 * the item's colour when it is selected or badged. A tap forwards the adapter position to the
 * listener.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.OnAdapterItemClickListener
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.getColor
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem
import com.solviria.eventsthatflow.ui.widget.NavDrawerInnerItemView
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getResColor

class SubNavDrawerItemViewHolder(
    _view: View,
    private val adapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.ViewHolder(_view), View.OnClickListener {
    companion object {
        @LayoutRes
        const val LAYOUT_RES = R.layout.navdrawer_item_inner
    }

    private val navDrawerItemView: NavDrawerInnerItemView = itemView as NavDrawerInnerItemView
    private val regularColor: Int = getResColor(R.color.timber_wolf)

    /**
     * Sizing is fixed here at creation, because bind never resets it.
     */
    init {
        itemView.setOnClickListener(this)
        navDrawerItemView.setContentHeight(32.getDip())
        navDrawerItemView.setContentTextSize(12f)
        navDrawerItemView.showLine(false)
    }

    fun bind(item: DrawerMenuItem, itemSelected: Boolean, companyMenu: Boolean, badgeCount: Int) {
        val color = item.getColor(companyMenu)
        navDrawerItemView.setWheel(item.iconResId, item.name)
        // A zero or negative badge count leaves the row unselected unless itemSelected is true.
        if (itemSelected || badgeCount > 0) {
            navDrawerItemView.selectView(color)
        } else {
            navDrawerItemView.unselectView(regularColor)
        }
    }

    override fun onClick(v: View?) {
        adapterItemClickListener.onAdapterItemClick(adapterPosition)
    }
}
