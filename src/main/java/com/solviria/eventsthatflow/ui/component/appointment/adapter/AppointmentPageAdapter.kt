/*
 * Pager adapter that turns a list of grouped appointment maps into one or two appointment page
 * fragments. Each page index reads the map at the same index of pageData. Every fragment the pager
 * instantiates is remembered by its position, so later filter, data and status changes can be
 * pushed into live fragments without rebuilding them.
 */
package com.solviria.eventsthatflow.ui.component.appointment.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.ui.component.appointment.AppointmentPageFragment
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import com.solviria.eventsthatflow.ui.component.appointment.model.ResultFilter
import com.solviria.eventsthatflow.utils.extention.capitalizeWords

class AppointmentPageAdapter(
    context: Context,
    fm: FragmentManager,
    private var pageData: List<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>> = emptyList(),
    private val isAdmin: Boolean = false,
    myTitle: String? = null,
    allTitle: String? = null
) :
    FragmentStatePagerAdapter(fm) {

    /**
     * The page count depends only on pageData.size: 2 gives My and All tabs, 0 gives none, and any
     * other size, such as 1 or 3, gives only the My tab, so any extra maps are never shown.
     */
    private val pages = when (pageData.size) {
        2 -> {
            listOf(
                AppointmentPage(
                    name = myTitle ?: context.getString(R.string.my_appointments),
                    isMy = true
                ),
                AppointmentPage(
                    name = allTitle ?: context.getString(R.string.all_appointments),
                    isMy = false
                )
            )
        }
        0 -> emptyList()
        else -> {
            listOf(
                AppointmentPage(
                    name = myTitle ?: context.getString(R.string.my_appointments),
                    isMy = true
                )
            )

        }
    }

    /**
     * Entries are added only in instantiateItem and never removed, so a position keeps its last
     * fragment here.
     */
    private var map = mutableMapOf<Int, AppointmentPageFragment>()
    private var filter: ResultFilter? = null

    override fun getPageTitle(position: Int): CharSequence? {
        return pages[position].name.capitalizeWords()
    }

    override fun getItem(position: Int): Fragment {

        return AppointmentPageFragment
            .newInstance(pages[position].isMy)
            .apply {
                appointments = pageData[position]
                isAdmin = this@AppointmentPageAdapter.isAdmin
            }
    }

    /**
     * This runs for new and restored fragments alike, so the current filter and data are reapplied
     * even when getItem was skipped.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return (super.instantiateItem(container, position) as AppointmentPageFragment)
            .apply {
                this.filter = this@AppointmentPageAdapter.filter
                appointments = pageData[position]
            }.also { map[position] = it }
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * The filter is stored for fragments instantiated later, and every cached fragment is
     * refreshed right away.
     */
    fun applyFilter(filter: ResultFilter) {
        this.filter = filter
        map.forEach { (_, fragment) ->
            fragment.filter = filter
            fragment.updateList()
        }
        notifyDataSetChanged()
    }

    fun update(list: List<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>) {

        pageData = list

        map.forEach loop@{ (i, fragment) ->
            fragment.filter = filter
            fragment.appointments = pageData[i]

            fragment.updateList()
        }
    }

    fun applyUpdate(
        list: List<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>,
        currentPage: Int
    ) {
        // Only the current page receives the incoming list through applyUpdate. The other cached
        // pages reload from the stored pageData, which this method leaves unchanged.
        map.forEach loop@{ (i, fragment) ->

            if (i == currentPage) {
                fragment.applyUpdate(list[i])
            } else {
                fragment.appointments = pageData[i]

                fragment.updateList()
            }

        }
    }

    /**
     * Forwards the status change to every cached page.
     */
    fun applyUserStatusUpdate(reservationId: Long, userStatus: Int) {
        map.forEach loop@{ (_, fragment) ->
            fragment.applyUserStatusUpdate(reservationId, userStatus)
        }
    }

    data class AppointmentPage(
        val name: String,
        val isMy: Boolean
    )
}
