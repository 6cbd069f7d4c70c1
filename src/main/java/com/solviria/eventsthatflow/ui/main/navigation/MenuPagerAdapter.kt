package com.solviria.eventsthatflow.ui.main.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.main.MenuTab
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Adapter that is used for instantiating Menu {@link Fragment}s in sliding tabs layout
 */
class MenuPagerAdapter(
    fm: FragmentManager, tabs: List<MenuTab>,
    private val resProviderImpl: ResProviderImpl
) : FragmentStatePagerAdapter(fm) {

    // Own copy of the tabs, so updates don't touch the caller's list
    private val tabList: MutableList<MenuTab> = ArrayList(tabs)

    // region: override methods

    override fun getPageTitle(position: Int): CharSequence? {
        val title = getTitle(position)

        return title
    }

    private fun getTitle(position: Int): CharSequence {
        // The when has no else branch, so adding a MenuTab value makes this fail to compile until
        // a title is given here and in getItem.
        val title = when (tabList[position]) {
            MenuTab.EVENT -> resProviderImpl.getString(R.string.menu_tab_event)
            MenuTab.COMPANY -> resProviderImpl.getString(R.string.menu_tab_company)
        }
        return title
    }

    /**
     * The pager calls this only when it has no saved fragment for the position; COMPANY tabs get a
     * menu built with isCompany true, EVENT tabs with false.
     */
    override fun getItem(position: Int): Fragment {
        return MenuFragment.newInstance(
            when (tabList[position]) {
                MenuTab.EVENT -> false
                MenuTab.COMPANY -> true
            }
        )
    }

    /** Returns count of menu sliding tabs */
    override fun getCount(): Int {
        return tabList.size
    }

    /** Recreates pages after the tab list changes, so each page matches its menu type */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    // endregion

    /** Returns menu tabs presented by this adapter */
    fun getMenuTabs(): List<MenuTab> {
        // Returns the live backing list, so a later update changes what the caller holds.
        return tabList
    }


    /**
     * Updates adapter menu tabs.
     */
    fun update(menuTabs: List<MenuTab>) {
        // Lists compare by element order, so an equal list skips notifyDataSetChanged and the
        // pager keeps its fragments.
        if (tabList != menuTabs) {
            tabList.clear()
            tabList.addAll(menuTabs)
            notifyDataSetChanged()
        }
    }

    /**
     * Shared by every adapter instance, so a selection reaches all subscribers in the process.
     */
    companion object {
        /* This is used for subscribing for any menu item would be selected */
        private val publisher = BehaviorSubject.create<DrawerMenuItem>()
        /**
         * Exposed as Observable so only selectMenuItem can emit; a BehaviorSubject replays the
         * last selection to each new subscriber.
         */
        val menuItemObserver: Observable<DrawerMenuItem> = publisher

        fun selectMenuItem(item: DrawerMenuItem) {
            publisher.onNext(item)
        }

        fun selectMenuItem(navItemCode: String) {
            // Selection by code only; the name is left empty.
            selectMenuItem(DrawerMenuItem(navItemCode, ""))
        }
    }
}
