/*
 * Backs the navigation drawer list with a RecyclerView adapter that asks DrawerMenuExpandableData
 * for every position, view type, item and selection or expansion state. Clicks flow back through
 * two listeners: expandable headers toggle through expandableClickListener, and every other row
 * goes to onAdapterItemClickListener, which either reveals a "view all" section or forwards the
 * item to the OnNavigationItemClickListener. Badge counts live in the adapter, keyed by item code,
 * and are read during binding. Structural changes reach the RecyclerView as DiffUtil results
 * through applyDiff.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.MainDrawerItemExpandableViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.MainDrawerItemViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubMainItemLastViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubMainItemViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubNavDrawerItemLastViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubNavDrawerItemViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubNavViewAllViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem
import com.solviria.eventsthatflow.utils.extention.inflateView

open class DrawerMenuAdapterNew(
    menuItem: List<DrawerMenuItem>,
    navigationItemClickListener: OnNavigationItemClickListener,
    private val isCompanyMenu: Boolean
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(),
    OnExpandCollapseListener {

    /** Hashmap of <code, badgeCount> **/
    private val menuBadgeCount = LinkedHashMap<String, Int>()

    /**
     * The adapter passes itself as the OnExpandCollapseListener, so the expand and collapse hooks
     * and applyDiff below are called back from this object.
     */
    private var expandableData = DrawerMenuExpandableData(menuItem, this)

    //region EXPANDABLE
    private val expandableClickListener = object : OnExpandableClickListener {
        // Only MainDrawerItemExpandableViewHolder gets this listener; the Boolean from toggleItem
        // is returned to that holder unchanged.
        override fun onExpandableClick(itemAdapterPosition: Int): Boolean {
            return expandableData.toggleItem(itemAdapterPosition)
        }
    }

    //endregion

    private val onAdapterItemClickListener = object : OnAdapterItemClickListener {
        // The position is resolved against the current expandable list, so it must be the holder's
        // adapter position at the moment of the click, not a cached one.
        override fun onAdapterItemClick(adapterPosition: Int) {
            val selectedItem = expandableData.getItem(adapterPosition)
            // "view all" entries expand their section instead of navigating
            when (selectedItem.code) {
                "FAKE_SCHEDULE_MENU_TRACK_VIEW_ALL" -> {
                    expandableData.showAllScheduleItems()
                }
                "FAKE_COMPANY_FEEDS_MENU_TRACK_VIEW_ALL" -> {
                    expandableData.showAllCompanyFeedsItems()
                }
                "FAKE_EVENT_FEEDS_MENU_TRACK_VIEW_ALL" -> {
                    expandableData.showAllEventFeedsItems()
                }
                else -> {
                    navigationItemClickListener.onNavigationItemClick(selectedItem)
                }
            }
        }
    }

    /**
     * Count, view type and getItem all read the same expandableData, which keeps positions
     * consistent between onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemCount() = expandableData.getAdapterItemsCount()

    override fun getItemViewType(position: Int) = expandableData.getItemViewType(position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Both main types inflate navdrawer_item, the four sub types inflate navdrawer_item_inner,
        // and only the view-all row has its own layout.
        return when (viewType) {
            DrawerMenuExpandableData.MAIN_DRAWER_ITEM_EXPANDABLE_TYPE -> {
                MainDrawerItemExpandableViewHolder(
                    parent.inflateView(R.layout.navdrawer_item),
                    expandableClickListener
                )
            }
            DrawerMenuExpandableData.MAIN_DRAWER_ITEM_TYPE -> {
                MainDrawerItemViewHolder(
                    parent.inflateView(R.layout.navdrawer_item),
                    onAdapterItemClickListener
                )
            }
            DrawerMenuExpandableData.SUB_MAIN_DRAWER_ITEM_TYPE -> {
                SubMainItemViewHolder(
                    parent.inflateView(R.layout.navdrawer_item_inner),
                    onAdapterItemClickListener
                )
            }
            DrawerMenuExpandableData.SUB_MAIN_DRAWER_ITEM_LAST_TYPE -> {
                SubMainItemLastViewHolder(
                    parent.inflateView(R.layout.navdrawer_item_inner),
                    onAdapterItemClickListener
                )
            }
            DrawerMenuExpandableData.SUB_NAV_DRAWER_ITEM_TYPE -> {
                SubNavDrawerItemViewHolder(
                    parent.inflateView(R.layout.navdrawer_item_inner),
                    onAdapterItemClickListener
                )
            }
            DrawerMenuExpandableData.SUB_NAV_DRAWER_ITEM_LAST_TYPE -> {
                SubNavDrawerItemLastViewHolder(
                    parent.inflateView(R.layout.navdrawer_item_inner),
                    onAdapterItemClickListener
                )
            }
            DrawerMenuExpandableData.SUB_NAV_DRAWER_ITEM_LAST_VIEW_TYPE -> {
                SubNavViewAllViewHolder(
                    parent.inflateView(R.layout.navdrawer_item_schedule_tracks_view_all),
                    onAdapterItemClickListener
                )
            }
            else -> {
                // Any new view type constant returned by getItemViewType must get a branch here,
                // otherwise inflation fails with this exception.
                throw IllegalArgumentException("View Type $viewType is not implemented!")
            }
        }
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = expandableData.getItem(position)
        // Selection is computed for every row, but the view-all branch below never uses it.
        val itemSelected = expandableData.isItemSelected(item)

        // The holder's class, not the view type, picks the bind overload; SubMainItemViewHolder is
        // the only item row bound without a badge count.
        when (holder) {
            is MainDrawerItemExpandableViewHolder -> {
                val itemExpanded = expandableData.isItemExpanded(item)
                holder.bind(item, itemSelected, isCompanyMenu, itemExpanded, getItemBadgeCount(item))
            }
            is MainDrawerItemViewHolder -> {
                holder.bind(item, itemSelected, isCompanyMenu, getItemBadgeCount(item))
            }
            is SubMainItemViewHolder -> {
                holder.bind(item, itemSelected, isCompanyMenu)
            }
            is SubMainItemLastViewHolder -> {
                holder.bind(item, itemSelected, isCompanyMenu, getItemBadgeCount(item))
            }
            is SubNavDrawerItemViewHolder -> {
                holder.bind(item, itemSelected, isCompanyMenu, getItemBadgeCount(item))
            }
            is SubNavDrawerItemLastViewHolder -> {
                holder.bind(item, itemSelected, isCompanyMenu, getItemBadgeCount(item))
            }
            is SubNavViewAllViewHolder -> {
                holder.bind()
            }
        }
    }

    //region EXPANDABLE
    override fun onPreExpand() {
        /* no-op */
    }

    /**
     * The four hooks are left empty; list changes reach the view only through applyDiff.
     */
    override fun onPostExpand() {
        /* no-op */
    }

    override fun onPreCollapse() {
        /* no-op */
    }

    override fun onPostCollapse() {
        /* no-op */
    }

    //endregion

    private fun getItemBadgeCount(item: DrawerMenuItem): Int {
        return menuBadgeCount[item.code] ?: 0
    }

    /**
     * dispatchUpdatesTo turns the diff into notifyItemInserted, Removed, Changed and Moved calls
     * on this adapter, so rows animate instead of the whole list rebinding.
     */
    override fun applyDiff(diffResult: DiffUtil.DiffResult) {
        diffResult.dispatchUpdatesTo(this)
    }

    fun setSelectedItem(menuItem: DrawerMenuItem) {
        // For example, an item with navigationData and an empty parentCode is ignored, so the
        // previous selection stays.
        if (menuItem.isSelectable()) {
            this.expandableData.updateSelectedItem(menuItem)
        }
    }

    /**
     * Set badge count for the [DrawerMenuItem] with the given [itemCode]
     * and refresh that item if it is currently shown.
     */
    fun setBadgeCount(itemCode: String, count: Int) {
        // The count is stored even when the item is not currently listed, so it appears the next
        // time that item is bound.
        menuBadgeCount[itemCode] = count
        val itemPosition = expandableData.getItemPositionByCode(itemCode)
        // NO_POSITION means the code is not in the current adapter list, for example inside a
        // collapsed section, so there is no row to refresh.
        if (itemPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(itemPosition)
        }
    }

    fun updateData(menuItems: List<DrawerMenuItem>) {
        expandableData.updateData(menuItems)
    }
}

/**
 * Selectable means the item has no navigationData, or it has a non-empty parentCode (it is a child
 * entry).
 */
private fun DrawerMenuItem.isSelectable() = navigationData == null || !parentCode.isNullOrEmpty()

/**
 * The color comes from AppearanceHandler looked up by the item's code.
 */
fun DrawerMenuItem.getColor(isCompanyMenu: Boolean) = AppearanceHandler.getAppearance(code).mainColor
