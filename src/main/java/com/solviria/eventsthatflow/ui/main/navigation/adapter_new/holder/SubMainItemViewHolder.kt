/*
 * Binds a child row under a top-level drawer entry on the inner item layout, with its icon hidden.
 * bind draws the fixed nested-section icon and the name in the regular colour. It highlights the
 * row in the item's colour only when the item is selected. Taps forward the adapter position to
 * the listener.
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

class SubMainItemViewHolder(
    _view: View,
    private val adapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.ViewHolder(_view), View.OnClickListener {
    companion object {
        @LayoutRes
        const val LAYOUT_RES = R.layout.navdrawer_item_inner
    }

    private val navDrawerItemView: NavDrawerInnerItemView = itemView as NavDrawerInnerItemView
    /**
     * Read once per holder; serves as both the text colour and the colour of the unselected state.
     */
    private val regularColor: Int = getResColor(R.color.timber_wolf)

    init {
        navDrawerItemView.showIcon(false)
        itemView.setOnClickListener(this)
    }

    /**
     * Takes no badge count, so unlike SubMainItemLastViewHolder a badge never highlights this row.
     */
    fun bind(item: DrawerMenuItem, itemSelected: Boolean, companyMenu: Boolean) {
        val color = item.getColor(companyMenu)
        navDrawerItemView.setWheel(
            R.drawable.drawer_item_nested_section_icon, item.name,
            regularColor
        )
        if (itemSelected) {
            navDrawerItemView.selectView(color)
        } else {
            navDrawerItemView.unselectView(regularColor)
        }
    }

    override fun onClick(v: View?) {
        adapterItemClickListener.onAdapterItemClick(adapterPosition)
    }
}
