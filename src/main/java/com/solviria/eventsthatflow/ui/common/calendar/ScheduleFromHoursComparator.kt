/*
 * Orders schedule items by start hour only, and both arguments must pass the cast to
 * CalendarScheduleItem.
 */
package com.solviria.eventsthatflow.ui.common.calendar

class ScheduleFromHoursComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        (o1 as TimePickerTimelineFragment.CalendarScheduleItem).timeInterval.timeFromHours,
        (o2 as TimePickerTimelineFragment.CalendarScheduleItem).timeInterval.timeFromHours
    )
}
