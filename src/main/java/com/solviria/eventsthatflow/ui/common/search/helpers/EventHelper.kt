package com.solviria.eventsthatflow.ui.common.search.helpers

import android.annotation.SuppressLint
import com.solviria.eventsthatflow.domain.model.SeminarItem
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Locale

/**
 * Text before the last comma of seminarDateString; null when that string is null. A string with no
 * comma is returned whole.
 */
val SeminarItem.date: String?
    get() = seminarDateString?.run {
        val index = lastIndexOf(',')
        if (index < 0) this else substring(0, index)
    }

@get:SuppressLint("DefaultLocale")
val SeminarItem.time: String?
    get() {
        val startTime = startDateTime?.let { DateTime(it, DateTimeZone.UTC) }
        val endTime = endDateTime?.let { DateTime(it, DateTimeZone.UTC) }
        // The -2/-1 fallbacks make a missing end or start give a negative duration, so null is
        // returned. E.g. start 09:00, end 10:30 gives 5400000 ms.
        val duration = (endTime?.millis ?: -2L) - (startTime?.millis ?: -1L)
        // One day in milliseconds
        val maxDuration = 86400000L

        // Is this duration valid or is it something abnormal
        if (0L > duration || maxDuration < duration) {
            // No time is shown for negative durations or events longer than a day
            return null
        } else if (
            (startTime == null || startTime.hourOfDay == 0 && startTime.minuteOfHour == 0) &&
            (endTime == null || endTime.hourOfDay == 23 && endTime.minuteOfHour == 59)
        ) {
            // Start at 00:00 and end at 23:59 (UTC) means that time was not specified
            return null
        } else if (startTime == null || startTime.hourOfDay == 0 && startTime.minuteOfHour == 0) {
            // A start at exactly 00:00 UTC is treated as no time given, whatever the end.
            return null
        }

        val builder = StringBuilder()

        // Should end time be displayed?
        if (endTime != null && (endTime.hourOfDay != 23 || endTime.minuteOfHour != 59)) {
            // Equal start and end times show a single time, not "9:00 am to 9:00 am".
            if (startTime.hourOfDay == endTime.hourOfDay && startTime.minuteOfHour == endTime.minuteOfHour) {
                builder.append(startTime.toString("h:mm a", Locale.getDefault()))
            } else {
                builder.append(startTime.toString("h:mm a", Locale.getDefault()))
                builder.append(" to ")
                builder.append(endTime.toString("h:mm a", Locale.getDefault()))
            }
        } else {
            builder.append(startTime.toString("h:mm a", Locale.getDefault()))
        }

        val time = builder.toString()
        // Whole hours drop ":00", so "9:00 AM to 10:30 AM" becomes "9 am to 10:30 am". Every ":00"
        // is removed, not just the minutes.
        return if (time.contains(":00")) {
            time.replace(":00", "").toLowerCase()
        } else {
            time.toLowerCase()
        }
    }
