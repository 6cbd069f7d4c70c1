/*
 * Limits a schedule item's text to the number of lines that fit its laid-out height, computed once
 * after the first global layout.
 */
package com.solviria.eventsthatflow.ui.common.calendar

import android.view.ViewTreeObserver
import com.solviria.eventsthatflow.ui.common.calendar.utils.TimelineUtils

internal class MaxLinesLayoutListener(private val item: TimePickerTimelineFragment.TimeTableItem)
    : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // An interval longer than 30 minutes gets as many lines as fit inside the padding. For
        // example, a 100 px height with 10 px padding on each side and 20 px lines gives 4.
        // Intervals of 30 minutes or less get 1 line.
        val maxLine: Int = if (TimelineUtils.timeToMinutes(
                item.item.timeInterval.timeToHours,
                item.item.timeInterval.timeToMinutes) -
            TimelineUtils.timeToMinutes(
                item.item.timeInterval.timeFromHours,
                item.item.timeInterval.timeFromMinutes) > 30) {
            (item.view.scheduleItemText.height - item.view.scheduleItemText.paddingTop -
                item.view.scheduleItemText.paddingBottom) / item.view.scheduleItemText.lineHeight
        }
        else
            1
        item.view.scheduleItemText.maxLines = maxLine
        if (maxLine == 1) item.view.scheduleItemText.setSingleLine()
        // The listener removes itself, so later layout passes keep this value and do not recompute
        // it.
        item.view.scheduleItemText.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
