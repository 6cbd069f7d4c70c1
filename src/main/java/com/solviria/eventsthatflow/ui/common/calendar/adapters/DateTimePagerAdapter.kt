/*
 * Turns the picker mode into an ordered list of page kinds once, at construction. getCount and
 * getItem read only that list, and every page fragment is built from the same date, time and
 * option arguments. A null or unknown mode falls back to the date page alone. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
 */
package com.solviria.eventsthatflow.ui.common.calendar.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solviria.eventsthatflow.domain.model.UserCalendar
import com.solviria.eventsthatflow.ui.common.calendar.DatePickerFragment
import com.solviria.eventsthatflow.ui.common.calendar.DateTimePickerFragment
import com.solviria.eventsthatflow.ui.common.calendar.TimePickerSpinnerFragment
import com.solviria.eventsthatflow.ui.common.calendar.TimePickerTimelineFragment
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import org.joda.time.DateTime

/**
 * The pages of the date and time picker for its mode, in the order DateTimePickerFragment looks
 * them up by position: date, then timeline, then spinner.
 */
class DateTimePagerAdapter(
    fragmentManager: FragmentManager,
    private val date: DateTime?,
    private val dateEnd: DateTime?,
    private val time: TimeIntervalModel?,
    private val isDateScrollable: Boolean,
    private val isSpinnerDateSynced: Boolean,
    private val is24HourFormat: Boolean,
    private val isMondayFirst: Boolean,
    private val listOfScheduleItems: ArrayList<UserCalendar>?,
    mode: Int?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Example: MODE_DATE_SPINNER gives [PAGE_DATE, PAGE_SPINNER], so getCount is 2 and position 1
     * builds a TimePickerSpinnerFragment.
     */
    private val pages: List<Int> = when (mode) {
        DateTimePickerFragment.MODE_ONLY_SPINNER -> listOf(PAGE_SPINNER)
        DateTimePickerFragment.MODE_ONLY_TIMELINE -> listOf(PAGE_TIMELINE)
        DateTimePickerFragment.MODE_DATE_SPINNER -> listOf(PAGE_DATE, PAGE_SPINNER)
        DateTimePickerFragment.MODE_DATE_TIMELINE -> listOf(PAGE_DATE, PAGE_TIMELINE)
        DateTimePickerFragment.MODE_TIMELINE_SPINNER -> listOf(PAGE_TIMELINE, PAGE_SPINNER)
        DateTimePickerFragment.MODE_DATE_TIMELINE_SPINNER -> listOf(PAGE_DATE, PAGE_TIMELINE, PAGE_SPINNER)
        else -> listOf(PAGE_DATE)
    }

    override fun getCount() = pages.size

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
     * position yet, so a page keeps the arguments it was first built with.
     */
    override fun getItem(position: Int): Fragment = when (pages[position]) {
        PAGE_TIMELINE -> TimePickerTimelineFragment.newInstance(date, time, is24HourFormat, listOfScheduleItems)
        PAGE_SPINNER -> TimePickerSpinnerFragment.newInstance(date, dateEnd, time, isDateScrollable, isSpinnerDateSynced, is24HourFormat)
        else -> DatePickerFragment.newInstance(date, time, isMondayFirst)
    }

    companion object {
        /**
         * These are page kinds, not positions: where a kind sits depends on the mode.
         */
        private const val PAGE_DATE = 0
        private const val PAGE_TIMELINE = 1
        private const val PAGE_SPINNER = 2
    }
}
