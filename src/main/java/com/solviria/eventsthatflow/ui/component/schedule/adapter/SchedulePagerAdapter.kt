/*
 * Pages one SchedulePageFragment per day through a ViewPager, keeping a day-to-events map and a
 * table of live fragments by position. setNewData either pushes new lists into live pages, when
 * the set of days is unchanged, or rebuilds all pages. The update-message methods reach only pages
 * that are currently instantiated.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.ui.component.schedule.SchedulePageFragment
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleRefine

import org.joda.time.DateTime

class SchedulePagerAdapter constructor(
    fm: FragmentManager,
    private val isElectiveEvents: Boolean
) : FragmentStatePagerAdapter(fm) {

    private var refineModel: ScheduleRefine? = null
    /**
     * Keeps newData's iteration order. getItem indexes this order, while getDayDate and
     * getItemPosition sort the keys, so positions agree only when dates arrive in ascending order.
     */
    private val mDays: MutableMap<DateTime, List<Event>> = mutableMapOf()
    /**
     * Filled in instantiateItem and emptied in destroyItem, so it lists only the fragments the
     * pager currently holds.
     */
    private val registeredFragments = SparseArray<Fragment>()

    override fun getCount(): Int {
        return mDays.size
    }

    override fun getItem(position: Int): Fragment {
        val currentDayEvents = mDays[mDays.keys.elementAt(position)]!!
        return SchedulePageFragment.newInstance(
            isElectiveEvents,
            currentDayEvents,
            mDays.keys.elementAt(position),
            refineModel
        )
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    fun clear() {
        mDays.clear()
        notifyDataSetChanged()
    }

    fun getDayDate(position: Int): DateTime? {
        return mDays.keys.sorted().getOrNull(position)
    }

    /**
     * Returns -1 when the date is not a key.
     */
    fun getItemPosition(item: DateTime): Int {
        return mDays.keys.sorted().indexOf(item)
    }

    /**
     * Key sets are compared with DateTime equality, which includes time zone and chronology, so
     * the same instant in another zone takes the rebuild path.
     */
    fun setNewData(newData: Map<DateTime, List<Event>>, refineModel: ScheduleRefine) {
        this.refineModel = refineModel

        // With the same days, pages stay and only their lists are updated, avoiding a full
        // rebuild.
        if (newData.keys == mDays.keys) {
            mDays.clear()
            mDays.putAll(newData)

            notifyExistedFragmentsDataSetChanged(newData)
        } else {
            mDays.clear()
            mDays.putAll(newData)

            notifyDataSetChanged()
        }
    }

    private fun notifyExistedFragmentsDataSetChanged(newData: Map<DateTime, List<Event>>) {
        for (i in 0 until registeredFragments.size()) {
            val fragment = registeredFragments[registeredFragments.keyAt(i)] as? SchedulePageFragment
            if (fragment != null) {
                // Throws if a live page has no day date; a day missing from newData gets an empty
                // list.
                val dayDate = fragment.getDayDate()!!
                val events = newData[dayDate] ?: emptyList()

                fragment.updateEventsList(events)
            }
        }
    }

    fun showUpdateAvailableMessage(forDay: DateTime) {
        for (i in 0 until registeredFragments.size()) {
            val fragment = registeredFragments[registeredFragments.keyAt(i)] as? SchedulePageFragment

            if (fragment != null) {
                val dayDate = fragment.getDayDate()

                // Compares instants by millis, so equal moments in different zones still match,
                // unlike the map key comparison in setNewData.
                if (dayDate != null && dayDate.millis == forDay.millis) {
                    fragment.showUpdateNeedMessage()
                }
            }
        }
    }

    fun hideUpdateAvailableMessage() {
        for (i in 0 until registeredFragments.size()) {
            val fragment = registeredFragments[registeredFragments.keyAt(i)] as? SchedulePageFragment
            fragment?.hideUpdateNeedMessage()
        }
    }
}
