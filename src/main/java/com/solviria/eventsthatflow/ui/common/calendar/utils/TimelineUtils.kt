/*
 * Maps timeline type codes to color resources and turns an hour-and-minute pair into one minute
 * count.
 */
package com.solviria.eventsthatflow.ui.common.calendar.utils

import com.solviria.eventsthatflow.R

object TimelineUtils {
    private const val EVENT = "Event"
    private const val SEMINAR_RESERVATION = "SeminarReservation"
    private const val SEMINAR_RESERVATION_DRAFT = "SeminarReservationDraft"
    private const val SEMINAR_SESSION = "SeminarSession"
    private const val VIDEO_CALL = "VideoCall"

    private const val USER_EXCHANGE_ITEM = "UserExchangeItem"
    private const val ACTIVITY = "Activity"

    private const val ROTATION = "Rotation"
    private const val COURSE = "Course"
    private const val CALENDAR_APPOINTMENT = "CalendarAppointment"

    private const val SEMINAR_SESSION_ASSESSMENT = "SeminarSessionAssessment"


    /**
     * Both seminar reservation codes share pine_two, and a seminar session gets medium_aquamarine.
     * Any other code, including the other constants listed above, falls back to true_blue.
     */
    fun interpretColor(code: String): Int {
        return when (code) {
            SEMINAR_RESERVATION -> R.color.pine_two
            SEMINAR_SESSION -> R.color.medium_aquamarine
            SEMINAR_RESERVATION_DRAFT -> R.color.pine_two

            else -> R.color.true_blue
        }
    }

    /**
     * For example, 9:30 gives 9 * 60 + 30 = 570. Neither argument is range-checked.
     */
    fun timeToMinutes(hours: Int, minutes: Int) = (hours * 60) + minutes
}
