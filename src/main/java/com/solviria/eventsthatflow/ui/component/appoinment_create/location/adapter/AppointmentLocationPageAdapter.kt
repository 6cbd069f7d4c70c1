/*
 * Builds one pager page per day from matching lists of titles and timestamps. Each page is a
 * NewAppointmentLocationDayFragment set up with the appointment's member count, details and
 * reservation user and group ids. update replaces both lists and then notifies the pager. The two
 * lists must stay the same length, because getCount counts timestamps while getPageTitle indexes
 * titles by the same position. Only the page whose day matches the edited location's reservation
 * date receives that location.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationDayFragment
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location

import java.util.Date

class AppointmentLocationPageAdapter (
        fragmentManager: FragmentManager,
        private val locationForEdit: Location?,
        private val appointmentMembersCount: Int,
        private val appointmentDetails: Detail?,
        val roomReservationUserId: Long?,
        val roomReservationGroupId: Long?
): FragmentStatePagerAdapter(fragmentManager) {

    private val titlesList = mutableListOf<String>()
    private val timestampList = mutableListOf<Long>()
    
    override fun getCount(): Int = timestampList.size

    override fun getPageTitle(position: Int): CharSequence = titlesList[position]

    /**
     * A new fragment is created on each call, and the timestamp at the position both sets the page
     * date and picks whether the edited location is passed on.
     */
    override fun getItem(position: Int): Fragment =
            NewAppointmentLocationDayFragment.newInstance(
                    roomReservationDate = timestampList[position],
                    appointmentMembersCount = appointmentMembersCount,
                    locationForEdit = getEditableLocationForDate(timestampList[position]),
                    appointmentDetails = appointmentDetails,
                    roomReservationUserId = roomReservationUserId,
                    roomReservationGroupId = roomReservationGroupId
            )
    
    /**
     * Both lists are refilled before notifyDataSetChanged, so the pager never sees a count and
     * titles that disagree.
     */
    fun update(newTitlesList: List<String>, newTimestampList: List<Long>) {
        timestampList.run {
            clear()
            addAll(newTimestampList)
        }
        titlesList.run {
            clear()
            addAll(newTitlesList)
        }
        notifyDataSetChanged()
    }

    /**
     * For example, if locationForEdit is reserved on the 5th, only the page whose timestamp falls
     * on the 5th gets it, as judged by DateUtils.isSameDay; every other page, and every page when
     * there is no edit, gets null.
     */
    private fun getEditableLocationForDate(dateTimestamp: Long): Location? =
            if (locationForEdit != null && isSameDate(dateTimestamp, locationForEdit.reservationDateTimestamp))
                locationForEdit
            else
                null


    private fun isSameDate(firstDateTimestamp: Long, secondDateTimestamp: Long) =
            DateUtils.isSameDay(Date(firstDateTimestamp), Date(secondDateTimestamp))
}
