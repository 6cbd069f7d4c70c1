/*
 * Binds the last child row under a top-level drawer entry, using the inner item layout with its
 * icon shown. Each bind draws the fixed nested-section icon and the name in the regular colour. It
 * then either highlights the row in the item's colour or returns it to the regular colour. Taps
 * report the adapter position to the listener.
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
import com.solviria.eventsthatflow.utils.extention.getResColor

class SubMainItemLastViewHolder(
    _view: View,
    private val adapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.ViewHolder(_view), View.OnClickListener {
    companion object {
        @LayoutRes
        const val LAYOUT_RES = R.layout.navdrawer_item_inner
    }

    private val navDrawerItemView: NavDrawerInnerItemView = itemView as NavDrawerInnerItemView
    /**
     * Read once per holder and reused both as the text colour and as the unselected colour.
     */
    private val regularColor: Int = getResColor(R.color.timber_wolf)

    init {
        navDrawerItemView.showIcon(true)
        itemView.setOnClickListener(this)
    }

    fun bind(item: DrawerMenuItem, itemSelected: Boolean, companyMenu: Boolean, badgeCount: Int) {
        val color = item.getColor(companyMenu)
        navDrawerItemView.setWheel(
            R.drawable.drawer_item_nested_section_icon, item.name,
            regularColor
        )
        // A pending badge also highlights the row: itemSelected false with badgeCount 2 still
        // calls selectView(color).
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
