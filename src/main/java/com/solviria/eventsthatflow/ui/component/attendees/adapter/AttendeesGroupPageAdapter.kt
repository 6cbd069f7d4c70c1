/*
 * Supplies a ViewPager with one AttendeesGroupPageFragment per AttendeeTeam, titled by the team
 * name. The filter, arrange mode and flags given to the constructor are copied into every page
 * fragment. update replaces the team list and notifies, and getItemPosition makes the pager
 * rebuild its pages afterwards.
 */
package com.solviria.eventsthatflow.ui.component.attendees.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment

class AttendeesGroupPageAdapter(
    fm: FragmentManager,
    private val filterQuery: String?,
    private val arrange: Int?,
    private val isCompany: Boolean = false,
    private val isFromSchedule: Boolean = false,
    private val eventId: Long? = null,
    private val listOfConnections: List<Long> = emptyList()
) : FragmentStatePagerAdapter(fm) {

    /**
     * Pages are indexed straight into this list, so getItem, getPageTitle and getTeam throw for a
     * position outside it.
     */
    private val teams = mutableListOf<AttendeeTeam>()

    override fun getPageTitle(position: Int): CharSequence? {
        return teams[position].teamName
    }

    override fun getItem(position: Int): Fragment {
        return AttendeesGroupPageFragment.newInstance(
            teamId = teams[position].teamId,
            filterQuery = filterQuery,
            arrangeBy = arrange,
            attendeeTeam = teams[position],
            position = position,
            isCompany = isCompany,
            isFromSchedule = isFromSchedule,
            eventId = eventId,
            listOfConnectionsIds = listOfConnections
        )
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    override fun getCount(): Int {
        return teams.size
    }

    fun update(teams: List<AttendeeTeam>) {
        // List equality compares elements with equals, so an update with the same teams in the
        // same order skips the page rebuild.
        if (teams == this.teams) return
        this.teams.clear()
        this.teams.addAll(teams)
        notifyDataSetChanged()
    }

    fun getTeam(position: Int): AttendeeTeam {
        return teams[position]
    }

    /**
     * Reporting every page as gone makes each notifyDataSetChanged destroy and recreate the
     * fragments, so a page at an unchanged index still shows its new team.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
