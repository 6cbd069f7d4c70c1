/*
 * Breaks ties using end minutes. With the chain FromHours → FromMinutes → ToHours → ToMinutes, two
 * 9:00 items ending at 10:15 and 10:45 sort in that order.
 */
package com.solviria.eventsthatflow.ui.common.calendar

class ScheduleToMinutesComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val previousCompare = previous.compare(o1, o2)
        return if (previousCompare != 0) previousCompare
        else compareValues(
            (o1 as TimePickerTimelineFragment.CalendarScheduleItem).timeInterval.timeToMinutes,
            (o2 as TimePickerTimelineFragment.CalendarScheduleItem).timeInterval.timeToMinutes
        )
    }
}
