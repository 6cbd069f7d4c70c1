/*
 * Binds the last row of a nested sub-list in the drawer, on the inner item layout shortened, with
 * smaller text and with its line shown. bind draws the item's own icon and name. It highlights the
 * row in the item's colour when the item is selected or has a badge, and otherwise restores the
 * regular colour. A tap reports the adapter position to the listener.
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

class SubNavDrawerItemLastViewHolder(
    _view: View,
    private val adapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.ViewHolder(_view), View.OnClickListener {
    companion object {
        @LayoutRes
        const val LAYOUT_RES = R.layout.navdrawer_item_inner
    }

    private val navDrawerItemView: NavDrawerInnerItemView = itemView as NavDrawerInnerItemView
    private val regularColor: Int = getResColor(R.color.timber_wolf)

    init {
        itemView.setOnClickListener(this)
        // Height and text size are set once at creation and not in bind, so they hold across
        // recycling.
        navDrawerItemView.setContentHeight(32.getDip())
        navDrawerItemView.setContentTextSize(12f)
        navDrawerItemView.showLine(true)
    }

    fun bind(item: DrawerMenuItem, itemSelected: Boolean, companyMenu: Boolean, badgeCount: Int) {
        val color = item.getColor(companyMenu)
        navDrawerItemView.setWheel(item.iconResId, item.name)
        // For example, itemSelected false with badgeCount 0 goes to unselectView(regularColor),
        // while any positive count selects the row.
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
