/*
 * Turns a flat list of drawer menu items into the rows a RecyclerView adapter shows, and passes
 * each change to an OnExpandCollapseListener as a DiffUtil result. createMenu rebuilds the visible
 * list from the source items, the per-item expanded flags and three view-all flags. Every method
 * that changes state rebuilds the list, diffs the old visible list against the new one, and only
 * then stores the new list. Expanded and selected state are both keyed by item hashCode().
 * getItemViewType picks one of the companion's row types from an item and the row after it.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new

import androidx.recyclerview.widget.DiffUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem

/**
 * The most children shown under the schedule section before the view-all row is added; the two
 * feed sections below are capped at 6.
 */
private const val SCHEDULE_MENU_TRACKS_COUNT = 7
private const val EVENT_FEEDS_MENU_TRACKS_COUNT = 6
private const val COMPANY_FEEDS_MENU_TRACKS_COUNT = 6


/**
 * Sentinel rows appended after a capped section. Their parentCode names the section, so
 * getItemViewType treats them as children, and their codes are matched there to give the view-all
 * row type.
 */
internal val SCHEDULE_MENU_TRACK_VIEW_ALL = DrawerMenuItem(
    "FAKE_SCHEDULE_MENU_TRACK_VIEW_ALL",
    "ViewAll",
    nameRes = R.string.view_all,
    parentCode = "SCHEDULE_IPHONE"
)

internal val EVENT_FEEDS_MENU_TRACK_VIEW_ALL = DrawerMenuItem(
    "FAKE_EVENT_FEEDS_MENU_TRACK_VIEW_ALL",
    "ViewAll",
    nameRes = R.string.view_all,
    parentCode = "EVENT_FEED_IPHONE"
)

internal val COMPANY_FEEDS_MENU_TRACK_VIEW_ALL = DrawerMenuItem(
    "FAKE_COMPANY_FEEDS_MENU_TRACK_VIEW_ALL",
    "ViewAll",
    nameRes = R.string.view_all,
    parentCode = "COMPANY_LIVE_FEED"
)

class DrawerMenuExpandableData(
    private var menuItems: List<DrawerMenuItem>,
    private val expandCollapseListener: OnExpandCollapseListener
) {

    // When a flag is true, the matching section lists all its children instead of the capped
    // count; toggleItem clears the flag on collapse.
    private var viewAllScheduleItems = false
    private var viewAllEventFeedsItems = false
    private var viewAllCompanyFeedsItems = false

    // Expanded state keyed by item hashCode(). A missing key means collapsed, so an item whose
    // hash changes after updateData shows up collapsed.
    private val menuSectionsState = HashMap<Int, Boolean>()

    // This is built during construction, so the flags and map above must be declared first. With
    // an empty map, the first menu holds only top-level items.
    private var menuProcessedItems: List<DrawerMenuItem> = createMenu(menuItems)
    // Hash codes of the highlighted rows; updateSelectedItem replaces the whole list.
    private var selectedItems: List<Int> = ArrayList()

    private fun createMenu(menuItems: List<DrawerMenuItem>): List<DrawerMenuItem> {
        val processedMenu = ArrayList<DrawerMenuItem>()

        // A null or empty parentCode marks a top-level item, and items keep their source order.
        val parentsItems = menuItems.filter { it.parentCode.isNullOrEmpty() }

        val childItems = menuItems.filter { !it.parentCode.isNullOrEmpty() }

        parentsItems.forEach { parentMenuItem ->
            processedMenu.add(parentMenuItem)

            // Children are looked up only under top-level items, so an item whose parent is itself
            // a child never appears. Example: 9 schedule children with view-all off give 7
            // children plus SCHEDULE_MENU_TRACK_VIEW_ALL, while exactly 7 children give no
            // view-all row.
            if (menuSectionsState[parentMenuItem.hashCode()] == true) {
                if (parentMenuItem.code == "SCHEDULE_IPHONE") {
                    val children = childItems.filter { it.parentCode == parentMenuItem.code }
                    if (viewAllScheduleItems) processedMenu.addAll(children)
                    else {
                        processedMenu.addAll(children.take(SCHEDULE_MENU_TRACKS_COUNT))
                        if (children.size > SCHEDULE_MENU_TRACKS_COUNT)
                            processedMenu.add(SCHEDULE_MENU_TRACK_VIEW_ALL)
                    }
                } else if (parentMenuItem.code == "EVENT_FEED_IPHONE") {
                    val children = childItems.filter { it.parentCode == parentMenuItem.code }
                    if (viewAllEventFeedsItems) processedMenu.addAll(children)
                    else {
                        processedMenu.addAll(children.take(EVENT_FEEDS_MENU_TRACKS_COUNT))
                        if (children.size > EVENT_FEEDS_MENU_TRACKS_COUNT)
                            processedMenu.add(EVENT_FEEDS_MENU_TRACK_VIEW_ALL)
                    }
                } else if (parentMenuItem.code == "COMPANY_LIVE_FEED") {
                    val children = childItems.filter { it.parentCode == parentMenuItem.code }
                    if (viewAllCompanyFeedsItems) processedMenu.addAll(children)
                    else {
                        processedMenu.addAll(children.take(COMPANY_FEEDS_MENU_TRACKS_COUNT))
                        if (children.size > COMPANY_FEEDS_MENU_TRACKS_COUNT)
                            processedMenu.add(COMPANY_FEEDS_MENU_TRACK_VIEW_ALL)
                    }
                } else {
                    // Sections other than the three above are never capped.
                    val children = childItems.filter { it.parentCode == parentMenuItem.code }
                    processedMenu.addAll(children)
                }
            }

        }

        return processedMenu
    }


    fun getAdapterItemsCount(): Int {
        return menuProcessedItems.size
    }

    fun getItem(adapterPosition: Int): DrawerMenuItem {
        return menuProcessedItems[adapterPosition]
    }

    // Returns -1 when no visible row has that code, for example a child of a collapsed section.
    fun getItemPositionByCode(code: String): Int {
        return menuProcessedItems.indexOfFirst {
            it.code == code
        }
    }


    fun isItemSelected(item: DrawerMenuItem): Boolean {
        return selectedItems.contains(item.hashCode())
    }

    fun isItemExpanded(item: DrawerMenuItem): Boolean {
        return menuSectionsState[item.hashCode()] == true
    }

    /**
     * Toggle item expand/collapse state
     * returns collapsed state
     */
    fun toggleItem(itemAdapterPosition: Int): Boolean {
        val item = getItem(itemAdapterPosition)

        // isCollapsed holds the state before the toggle, so true means the item was expanded and
        // is now being collapsed; that is also the value returned.
        val isCollapsed = menuSectionsState[item.hashCode()] ?: false
        menuSectionsState[item.hashCode()] = !(isCollapsed)

        // Collapsing a capped section drops its view-all flag, so expanding it again shows the
        // capped list.
        if (item.code == "SCHEDULE_IPHONE" && isCollapsed) viewAllScheduleItems = false
        if (item.code == "EVENT_FEED_IPHONE" && isCollapsed) viewAllEventFeedsItems = false
        if (item.code == "COMPANY_LIVE_FEED" && isCollapsed) viewAllCompanyFeedsItems = false

        val newItems = createMenu(menuItems)
        // The diff must compare the list the adapter still shows with the new one, so
        // menuProcessedItems is replaced only after calculateDiff.
        val result = DiffUtil.calculateDiff(
            MenuItemsDiffUtils(
                menuProcessedItems,
                newItems,
                selectedItems,
                selectedItems
            )
        )
        menuProcessedItems = newItems


        // The listener calls run in a fixed order: the pre hook, then applyDiff, then the post
        // hook.
        if (isCollapsed) expandCollapseListener.onPreCollapse()
        else expandCollapseListener.onPreExpand()

        expandCollapseListener.applyDiff(result)

        if (isCollapsed) expandCollapseListener.onPostCollapse()
        else expandCollapseListener.onPostExpand()

        return isCollapsed
    }


    fun getItemViewType(adapterPosition: Int): Int {
        val item: DrawerMenuItem = getItem(adapterPosition)
        val nextItem: DrawerMenuItem? = menuProcessedItems.getOrNull(adapterPosition + 1)

        // A null or empty parentCode counts as top-level here, as it does in createMenu.
        return if (item.parentCode.isNullOrEmpty()) {
            // Whether an item is expandable is decided from the full source list, so a top-level
            // item with children keeps that type while it is collapsed.
            if (itemHasChild(item)) MAIN_DRAWER_ITEM_EXPANDABLE_TYPE
            else MAIN_DRAWER_ITEM_TYPE
        } else {

            // Example for child rows: under an expanded section with children A (no
            // navigationData), then B and C (both with navigationData), A gets
            // SUB_MAIN_DRAWER_ITEM_LAST_TYPE and B gets SUB_NAV_DRAWER_ITEM_TYPE. C gets
            // SUB_NAV_DRAWER_ITEM_LAST_TYPE when followed by no row or by a row without
            // navigationData, but a view-all row after C gives it SUB_NAV_DRAWER_ITEM_TYPE.
            if (item.code == SCHEDULE_MENU_TRACK_VIEW_ALL.code
                || item.code == EVENT_FEEDS_MENU_TRACK_VIEW_ALL.code
                || item.code == COMPANY_FEEDS_MENU_TRACK_VIEW_ALL.code
            ) {
                SUB_NAV_DRAWER_ITEM_LAST_VIEW_TYPE

            } else if (item.navigationData == null &&
                nextItem?.navigationData != null &&
                !nextItem.parentCode.isNullOrEmpty()
            ) {
                SUB_MAIN_DRAWER_ITEM_LAST_TYPE

            } else if (item.navigationData == null) {
                SUB_MAIN_DRAWER_ITEM_TYPE

            } else if (nextItem?.navigationData == null &&
                nextItem?.code != SCHEDULE_MENU_TRACK_VIEW_ALL.code &&
                nextItem?.code != EVENT_FEEDS_MENU_TRACK_VIEW_ALL.code &&
                nextItem?.code != COMPANY_FEEDS_MENU_TRACK_VIEW_ALL.code
            ) {
                // A null nextItem passes all four checks, so the final row of the list gets this
                // type.
                SUB_NAV_DRAWER_ITEM_LAST_TYPE

            } else {
                SUB_NAV_DRAWER_ITEM_TYPE

            }
        }
    }

    // This only changes the visible list while the schedule section is expanded. Unlike
    // toggleItem, it calls applyDiff without the pre and post hooks.
    fun showAllScheduleItems() {
        viewAllScheduleItems = true
        val newItems = createMenu(menuItems)
        val result = DiffUtil.calculateDiff(
            MenuItemsDiffUtils(
                menuProcessedItems,
                newItems,
                selectedItems,
                selectedItems
            )
        )
        menuProcessedItems = newItems
        expandCollapseListener.applyDiff(result)
    }

    fun showAllEventFeedsItems() {
        viewAllEventFeedsItems = true
        val newItems = createMenu(menuItems)
        val result = DiffUtil.calculateDiff(
            MenuItemsDiffUtils(
                menuProcessedItems,
                newItems,
                selectedItems,
                selectedItems
            )
        )
        menuProcessedItems = newItems
        expandCollapseListener.applyDiff(result)
    }

    fun showAllCompanyFeedsItems() {
        viewAllCompanyFeedsItems = true
        val newItems = createMenu(menuItems)
        val result = DiffUtil.calculateDiff(
            MenuItemsDiffUtils(
                menuProcessedItems,
                newItems,
                selectedItems,
                selectedItems
            )
        )
        menuProcessedItems = newItems
        expandCollapseListener.applyDiff(result)
    }



    // Searches menuItems, not the visible rows.
    private fun itemHasChild(item: DrawerMenuItem): Boolean {
        return menuItems.any { it.parentCode == item.code }
    }

    fun updateSelectedItem(menuItem: DrawerMenuItem) {
        val newSelectedItems = ArrayList<Int>()
        newSelectedItems.add(menuItem.hashCode())

        // The parent is highlighted too, but only when it is among the visible rows.
        if (menuItem.parentCode != null) {
            val selectedParent = menuProcessedItems.firstOrNull { it.code == menuItem.parentCode }
            if (selectedParent != null) newSelectedItems.add(selectedParent.hashCode())
        }

        // A schedule child with navigationData also highlights the visible row coded
        // SCHEDULE_SCHEDULE_AT_A_GLANCE.
        if (menuItem.parentCode == "SCHEDULE_IPHONE" && menuItem.navigationData != null) {
            val selectedParent = menuProcessedItems.firstOrNull { it.code == "SCHEDULE_SCHEDULE_AT_A_GLANCE"}
            if (selectedParent != null) newSelectedItems.add(selectedParent.hashCode())
        }

        // The old and new lists are the same, so the diff reports only content changes for rows
        // whose selection flipped, through MenuItemsDiffUtils.areContentsTheSame.
        val result = DiffUtil.calculateDiff(
            MenuItemsDiffUtils(
                menuProcessedItems,
                menuProcessedItems,
                selectedItems,
                newSelectedItems
            )
        )
        selectedItems = newSelectedItems
        expandCollapseListener.applyDiff(result)
    }

    // Rebuilds from the new source items while keeping the expanded and view-all state; selection
    // stays as the stored hash codes.
    fun updateData(menuItems: List<DrawerMenuItem>) {
        this.menuItems = menuItems

        val newItems = createMenu(menuItems)
        val result = DiffUtil.calculateDiff(
            MenuItemsDiffUtils(
                menuProcessedItems,
                newItems,
                selectedItems,
                selectedItems
            )
        )
        menuProcessedItems = newItems
        expandCollapseListener.applyDiff(result)
    }


    // Row types returned by getItemViewType.
    companion object {
        const val MAIN_DRAWER_ITEM_EXPANDABLE_TYPE = 1
        const val MAIN_DRAWER_ITEM_TYPE = 2
        const val SUB_MAIN_DRAWER_ITEM_TYPE = 3
        const val SUB_MAIN_DRAWER_ITEM_LAST_TYPE = 4
        const val SUB_NAV_DRAWER_ITEM_TYPE = 5
        const val SUB_NAV_DRAWER_ITEM_LAST_TYPE = 6
        const val SUB_NAV_DRAWER_ITEM_LAST_VIEW_TYPE = 7
    }

}
