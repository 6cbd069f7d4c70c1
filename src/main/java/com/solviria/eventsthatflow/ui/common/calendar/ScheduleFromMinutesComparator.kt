/*
 * Breaks ties left by the wrapped comparator using start minutes. Chained after
 * ScheduleFromHoursComparator, it places 9:05 before 9:40.
 */
package com.solviria.eventsthatflow.ui.common.calendar

class ScheduleFromMinutesComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val previousCompare = previous.compare(o1, o2)
        // Minutes are compared only when the previous comparator reports equality.
        return if (previousCompare != 0) previousCompare
        else compareValues(
            (o1 as TimePickerTimelineFragment.CalendarScheduleItem).timeInterval.timeFromMinutes,
            (o2 as TimePickerTimelineFragment.CalendarScheduleItem).timeInterval.timeFromMinutes
        )
    }
}
