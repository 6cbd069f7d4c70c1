/*
 * Supplies a two-page pager, "my" leads at position 0 and "all" leads at position 1, with one
 * LeadsCategoryFragment per page and the same action provider shared by both. The adapter keeps
 * references to the live fragments from getItem or instantiateItem. This lets the host push new
 * lists and an arrange type through the two update methods without searching the FragmentManager.
 */
package com.solviria.eventsthatflow.ui.component.leads.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.component.leads.LeadsCategoryFragment
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams
import com.solviria.eventsthatflow.ui.component.leads.model.LeadsListActionProvider

class LeadsCategoryPageAdapter(
        val context: Context,
        fm: FragmentManager,
        private val listActionProvider: LeadsListActionProvider
): FragmentStatePagerAdapter(fm) {

    companion object {

        /**
         * The count must match the positions handled in getItem and getPageTitle, because both
         * throw for any other index.
         */
        private const val PAGE_COUNT = 2

        private const val POSITION_FRAGMENT_CATEGORY_MY = 0
        private const val POSITION_FRAGMENT_CATEGORY_ALL = 1
    }

    /**
     * These are set when the pager builds or restores a page. Until then they are null, and update
     * calls for that page do nothing.
     */
    private var categoryMyFragment: LeadsCategoryFragment? = null
    private var categoryAllFragment: LeadsCategoryFragment? = null

    /**
     * FragmentStatePagerAdapter calls this only when it has no fragment for the position, and each
     * call replaces the stored reference with a new fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            POSITION_FRAGMENT_CATEGORY_MY -> {
                categoryMyFragment = LeadsCategoryFragment()
                categoryMyFragment!!.listActionProvider = listActionProvider
                categoryMyFragment!!
            }
            POSITION_FRAGMENT_CATEGORY_ALL -> {
                categoryAllFragment = LeadsCategoryFragment()
                categoryAllFragment!!.listActionProvider = listActionProvider
                categoryAllFragment!!
            }
            else -> throw IllegalArgumentException("No fragment for index $position!")
        }

    }

    /**
     * Pages restored from saved state (after the screen turns) are not built by getItem, so the
     * references and the action provider are taken from what the pager hands back.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast holds because getItem only ever builds LeadsCategoryFragment, and it returns
        // whichever fragment the superclass supplies, new or restored.
        val fragment = super.instantiateItem(container, position) as LeadsCategoryFragment
        fragment.listActionProvider = listActionProvider
        // Positions other than 0 and 1 leave both references as they are.
        when (position) {
            POSITION_FRAGMENT_CATEGORY_MY -> categoryMyFragment = fragment
            POSITION_FRAGMENT_CATEGORY_ALL -> categoryAllFragment = fragment
        }
        return fragment
    }

    override fun getCount(): Int = PAGE_COUNT

    override fun getPageTitle(position: Int): CharSequence {
        return when(position) {
            POSITION_FRAGMENT_CATEGORY_MY -> context.getString(R.string.my_leads)
            POSITION_FRAGMENT_CATEGORY_ALL -> context.getString(R.string.all_leads)
            else -> throw IllegalArgumentException("No fragment title for index $position!")
        }
    }

    /**
     * The list and arrange type go straight to the fragment. Nothing is kept here, so a page
     * created later starts without this data until the next update.
     */
    fun updateMyLeadsPage(myLeads: List<LeadListItem>, arrangeType: LeadRefineParams.ArrangeType) {
        categoryMyFragment?.updateLeadsList(myLeads, arrangeType)
    }

    fun updateAllLeadsPage(allLeads: List<LeadListItem>, arrangeType: LeadRefineParams.ArrangeType) {
        categoryAllFragment?.updateLeadsList(allLeads, arrangeType)
    }
}
