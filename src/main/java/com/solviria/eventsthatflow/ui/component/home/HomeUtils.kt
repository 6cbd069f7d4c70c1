/*
 * Turns a Seminar's UTC start, end and countdown dates into a phase and into display text.
 * getSeminarInTimeState compares the current clock with the countdown and end instants. The two
 * formatters read dates as UTC Joda DateTimes and build text piece by piece, taking the separator
 * and the joiner between times from string resources. Nothing is cached, so each call reflects the
 * current time.
 */
package com.solviria.eventsthatflow.ui.component.home

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.utils.extention.isTimeInEndOfDay
import com.solviria.eventsthatflow.utils.extention.isTimeInStartOfDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object HomeUtils {

    /**
     * The phase of a seminar relative to now; getSeminarInTimeState decides where the boundaries
     * fall.
     */
    enum class SeminarInTimeState {
        BEFORE,
        DURING,
        AFTER
    }

    fun getSeminarInTimeState(seminar: Seminar): SeminarInTimeState {
        val currentTimeDate = Date()
        val countdownTimerDateUtc = seminar.countdownTimerDateUtc
        // BEFORE applies only while a countdown date is set and now is strictly earlier than it.
        // The start date is never read, so a seminar with no countdown that has not yet started
        // counts as DURING.
        if (countdownTimerDateUtc != null) {
            val showTimerSection = currentTimeDate.time < countdownTimerDateUtc.time
            if (showTimerSection) {
                return SeminarInTimeState.BEFORE
            }
        }
        // The end instant is inclusive. Once the BEFORE check fails, endDateTime must be non-null
        // or the !! throws.
        return if (currentTimeDate.time <= seminar.endDateTime!!.time) {
            SeminarInTimeState.DURING
        } else {
            SeminarInTimeState.AFTER
        }
    }


    fun getSeminarTimeIntervalString(seminar: Seminar, resProvider: ResProviderImpl): String {

        val sdf = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())

        val startDateTime = seminar.startDateTime
        val startTime = if (startDateTime != null) DateTime(startDateTime, DateTimeZone.UTC) else null

        var timeString = ""

        val endDateTime = seminar.endDateTime
        val endTime = if (endDateTime != null) DateTime(endDateTime, DateTimeZone.UTC) else null

        // A span longer than 24 hours (86,400,000 ms) returns only an uppercased end-day suffix,
        // shifted back one day. For example, an end at Wednesday 00:00 UTC yields " - TUESDAY,
        // ...".
        if (startTime != null && endTime != null && (endTime.millis - startTime.millis) > 24 * 3600 * 1000) {
            timeString = " - " + endTime.minusDays(1).toString("EEEE, MMMM d", Locale.getDefault())
            timeString = timeString.uppercase(Locale.getDefault())
        } else {
            // From here on, spans of a day or less yield text only for starts with a clock time; a
            // start at 00:00 returns the empty string.
            if ((startTime?.hourOfDay == 0 && startTime.minuteOfHour == 0) && (endTime?.hourOfDay == 23 && endTime.minuteOfHour == 59)) {
                return timeString
            }

            if (startTime == null) {
                return timeString
            }

            if (startTime.hourOfDay == 0 && startTime.minuteOfHour == 0) {
                return timeString
            }

            // An open end or an end at 23:59 shows just the start, e.g. a 9:30 start gives the
            // point resource followed by " 9:30 am".
            if (endTime == null || (endTime.hourOfDay == 23 && endTime.minuteOfHour == 59)) {
                timeString = " ${resProvider.getString(R.string.paragraph_point)} ${startTime.toString("h:mm a", Locale.getDefault())}"
                timeString = timeString.lowercase(Locale.getDefault())
                return timeString
            }

            // Equal start and end clock times collapse to one time; otherwise both times are
            // joined by a literal " to ".
            if (startTime.hourOfDay == endTime?.hourOfDay && startTime.minuteOfHour == endTime.minuteOfHour) {
                timeString = " ${resProvider.getString(R.string.paragraph_point)} ${startTime.toString("h:mm a", Locale.getDefault())}"
            } else {
                timeString = " ${resProvider.getString(R.string.paragraph_point)} ${startTime.toString("h:mm a", Locale.getDefault())} to ${endTime?.toString("h:mm a", Locale.getDefault())}"
            }
            timeString = timeString.lowercase(Locale.getDefault())
        }
        return timeString
    }


    fun getSeminarDateTimeIntervalText(
            resProvider: ResProviderImpl,
            seminarStartDateTime: Date?,
            seminarEndDateTime: Date?,
            displayTimeZone: String?
    ): String {

        if (seminarStartDateTime == null || seminarEndDateTime == null) {
            return ""
        }

        var dateStr = ""
        val startDate = DateTime(seminarStartDateTime.time, DateTimeZone.UTC)
        val startDateAtMidnight = startDate.withTimeAtStartOfDay()
        val endDate = DateTime(seminarEndDateTime.time, DateTimeZone.UTC)
        val endDateAtMidnight = endDate.withTimeAtStartOfDay()

        // Days are compared by their UTC midnights, so 23:00 and 01:00 of the next UTC day are
        // different days.
        val sameDay = startDateAtMidnight.millis == endDateAtMidnight.millis
        val sameYear = startDate.year().get() == endDate.year().get()
        // This compares the month of year only; the year is checked separately where the date-only
        // branch needs it.
        val sameMonth = startDate.monthOfYear().get() == endDate.monthOfYear().get()
        val startTimeNotMidnight = !isTimeInStartOfDay(startDate)
        val endTimeNotMidnight = !isTimeInEndOfDay(endDate)

        if (sameDay) {
            dateStr = startDate.toString("MMMM d, yyyy")

            if (startTimeNotMidnight || endTimeNotMidnight) {
                dateStr += " ${resProvider.getString(R.string.paragraph_point)}"
            }

            if (startTimeNotMidnight) {
                // Removing ":00" shortens whole hours, so 9:00 AM becomes " 9 am" while 5:30 PM
                // stays " 5:30 pm".
                dateStr += startDate.toString(" h:mm a").replace(":00", "").lowercase(Locale.ENGLISH)
            }

            if (endTimeNotMidnight) {
                dateStr += " ${resProvider.getString(R.string.to)}${endDate.toString(" h:mm a").replace(":00", "").lowercase(Locale.ENGLISH)}"
            }

            // The zone label is added only when a clock time was printed.
            if (displayTimeZone != null && (startTimeNotMidnight || endTimeNotMidnight)) {
                dateStr += " $displayTimeZone"
            }

        } else {
            // Multi-day spans whose times sit at the day edges print dates only and drop a shared
            // year or month, e.g. a shared month gives the "MMMM d-d, yyyy" shape.
            if (!startTimeNotMidnight && !endTimeNotMidnight) {
                if (!sameYear) {
                    dateStr += startDate.toString("MMMM d, yyyy")
                    dateStr += endDate.toString(" - MMMM d, yyyy")
                } else if (!sameMonth) {
                    dateStr += startDate.toString("MMMM d")
                    dateStr += endDate.toString(" - MMMM d, yyyy")
                } else {
                    dateStr += startDate.toString("MMMM d")
                    dateStr += endDate.toString("-d, yyyy")
                }
            } else {
                // Timed multi-day spans print the start without its year and place the point
                // separator inside the end-date pattern. Times and zone are then added as in the
                // same-day branch.
                dateStr = startDate.toString("MMMM d")

                dateStr += if (sameMonth) {
                    endDate.toString("-d, yyyy ${resProvider.getString(R.string.paragraph_point)}")
                } else {
                    endDate.toString(" - MMMM d, yyyy ${resProvider.getString(R.string.paragraph_point)}")
                }

                if (startTimeNotMidnight) {
                    dateStr += startDate.toString(" h:mm a").replace(":00", "").lowercase(Locale.ENGLISH)
                }

                if (endTimeNotMidnight) {
                    dateStr += " ${resProvider.getString(R.string.to)}${endDate.toString(" h:mm a").replace(":00", "").lowercase(Locale.ENGLISH)}"
                }

                if (displayTimeZone != null && (startTimeNotMidnight || endTimeNotMidnight)) {
                    dateStr += " $displayTimeZone"
                }
            }
        }

        return dateStr
    }
}
