/*
 * Supplies the two pages of an attending and not-attending pager, each a
 * CustomerAttendancePageFragment sharing one action provider and color. The adapter keeps a
 * reference to each page's fragment so the screen can push a new customer list and filter into one
 * page through updateAttending or updateNotAttending. Those references are recorded in
 * instantiateItem, which runs both when getItem makes a new fragment and when the fragment manager
 * hands back a restored one.
 */
package com.solviria.eventsthatflow.ui.component.customers.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.component.customers.CustomerAttendancePageFragment
import com.solviria.eventsthatflow.ui.component.customers.model.CustomerAttendanceListActionProvider
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams

class CustomerAttendancePageAdapter(val context: Context, fm: FragmentManager,
                                    private val listActionProvider: CustomerAttendanceListActionProvider,
                                    @ColorInt private val appearanceColor: Int) :
        FragmentStatePagerAdapter(fm) {
    /**
     * The pager creates or restores these fragments, so they stay null until instantiateItem has
     * run for each position; the update calls before then do nothing.
     */
    private var attendingFragment: CustomerAttendancePageFragment? = null
    private var notAttendingFragment: CustomerAttendancePageFragment? = null

    /**
     * Called by the base class only when no saved fragment exists for the position; positions
     * other than 0 and 1 throw.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            POSITION_FRAGMENT_ATTENDING -> {
                CustomerAttendancePageFragment().apply {
                    attendingFragment = this
                    this.listActionProvider = this@CustomerAttendancePageAdapter.listActionProvider
                    this.appearanceColor = this@CustomerAttendancePageAdapter.appearanceColor
                }
            }

            POSITION_FRAGMENT_NOT_ATTENDING -> {
                CustomerAttendancePageFragment().apply {
                    notAttendingFragment = this
                    this.listActionProvider = this@CustomerAttendancePageAdapter.listActionProvider
                    this.appearanceColor = this@CustomerAttendancePageAdapter.appearanceColor
                }
            }

            else -> throw IllegalArgumentException("No fragment for index $position!")
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A fragment restored from saved state comes back here without passing through getItem, so
        // the provider and color are set again and the reference is captured again; otherwise a
        // restored page would lack its provider and the update calls would not reach it.
        val fragment = super.instantiateItem(container, position) as CustomerAttendancePageFragment
        fragment.listActionProvider = listActionProvider
        fragment.appearanceColor = appearanceColor
        when (position) {
            POSITION_FRAGMENT_ATTENDING -> attendingFragment = fragment
            POSITION_FRAGMENT_NOT_ATTENDING -> notAttendingFragment = fragment
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            // Titles reuse the row badge strings, lowercased with the default locale.
            POSITION_FRAGMENT_ATTENDING -> context.getString(R.string.attending).toLowerCase()
            POSITION_FRAGMENT_NOT_ATTENDING -> context.getString(R.string.not_attending).toLowerCase()
            else -> throw IllegalArgumentException("No fragment title for index $position!")
        }
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    /**
     * Each page receives its own list and filter; the caller decides which customers go to which
     * page.
     */
    fun updateAttending(list: List<Customer>, filter: CustomersRefineParams) {
        attendingFragment?.updateCustomerAttendanceList(list, filter)
    }

    fun updateNotAttending(list: List<Customer>, filter: CustomersRefineParams) {
        notAttendingFragment?.updateCustomerAttendanceList(list, filter)
    }

    companion object {
        /**
         * getCount returns this, so the pager asks only for positions 0 and 1, the two handled by
         * getItem and getPageTitle.
         */
        private const val PAGE_COUNT = 2
        private const val POSITION_FRAGMENT_ATTENDING = 0
        private const val POSITION_FRAGMENT_NOT_ATTENDING = 1
    }
}
