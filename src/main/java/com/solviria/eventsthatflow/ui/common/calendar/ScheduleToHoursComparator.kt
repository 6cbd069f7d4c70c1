/*
 * Breaks ties from the wrapped comparator using end hour. After the start comparators, it orders
 * items with equal starts by the hour they finish.
 */
package com.solviria.eventsthatflow.ui.common.calendar

class ScheduleToHoursComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val previousCompare = previous.compare(o1, o2)
        return if (previousCompare != 0) previousCompare
        else compareValues(
            (o1 as TimePickerTimelineFragment.CalendarScheduleItem).timeInterval.timeToHours,
            (o2 as TimePickerTimelineFragment.CalendarScheduleItem).timeInterval.timeToHours
        )
    }
}
