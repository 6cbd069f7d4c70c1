/*
 * Converts hours between 12-hour and 24-hour clocks by comparing the day part against the
 * localized AM and PM strings. For example, 7 PM becomes 19, and 19 becomes Pair(7, PM). An hour
 * outside the valid range, or a day part that matches neither string, falls back to 0 or to 12 AM.
 */
package com.solviria.eventsthatflow.ui.common.calendar.utils

import android.content.Context
import com.solviria.eventsthatflow.R
import org.koin.core.KoinComponent
import org.koin.core.inject

object TimeUtils : KoinComponent {

    /**
     * Koin injects this lazily, so it must have a Context registered before the first conversion
     * runs.
     */
    private val context : Context by inject()

    /*
      returns the hour in 24-hour format
     */
    fun convert12HourTo24Hour(time: Int, dayPart: String): Int {
        return if (time == 12 && dayPart == context.getString(R.string.am))
            0
        else if ((time in 1..11 && dayPart == context.getString(R.string.am)) ||
            (time == 12 && dayPart == context.getString(R.string.pm))
        )
            time
        else if (time in 1..11 && dayPart == context.getString(R.string.pm))
            time + 12
        else
            0
    }

    /*
      returns a Pair<hourIn12Format, AMPM>
     */
    fun convert24HourTo12Hour(time: Int): Pair<Int, String> {
        return when {
            time == 0 -> Pair(12, context.getString(R.string.am))
            time in 1..11 -> Pair(time, context.getString(R.string.am))
            time == 12 -> {
                Pair(12, context.getString(R.string.pm))
            }

            time in 13..23 -> Pair(time - 12, context.getString(R.string.pm))
            else -> Pair(12, context.getString(R.string.am))
        }
    }
}
