/*
 * The screen that opens the picker implements these; the date, the end date and the time interval
 * each arrive through their own method.
 */
package com.solviria.eventsthatflow.ui.common.calendar.callbacks

import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import org.joda.time.DateTime

/**
 * What the date and time picker hands back to the screen that opened it.
 */
interface DateTimeResultCallback {
    fun reflectPickedDate(date: DateTime)
    fun reflectPickedEndDate(endDate: DateTime)
    fun reflectPickedTime(time: TimeIntervalModel)

    /** Asks for the user's schedule of another day, for the timeline. */
    fun getNewScheduleItems(date: DateTime)
}
