/*
 * Builds the display data for a company home widget about one seminar. Builder.create asks
 * HomeUtils whether the seminar is before, during or after its time, then picks an upcoming or
 * happening title. buildModel copies the seminar's name, date string, image path and joined
 * location into this view model. A seminar in the AFTER state yields null instead of a model. All
 * title times are read in UTC and upper-cased.
 */
package com.solviria.eventsthatflow.ui.component.home.company.viewmodel

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.home.HomeUtils
import com.solviria.eventsthatflow.utils.extention.isTimeInStartOfDay
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * isNow is true only for a model built in the DURING state; the string fields are never null.
 */
class CompanyHomeWidgetViewModel(
        val widgetTitle: String,
        val seminarName: String,
        val seminarDateString: String,
        val seminarImagePath: String,
        val seminarLocation: String,
        val isNow: Boolean
) {

    companion object {
        /**
         * Joins city, state and country in the location text, for example "Austin, TX, USA".
         */
        private const val LOCATION_DELIMITER = ", "
        private const val COMPANY_HOME_WIDGET_UPCOMING_DAY = "EEEE"
        /**
         * Same weekday-only pattern as the upcoming one; used when a running seminar ends on a
         * later day.
         */
        private const val COMPANY_HOME_WIDGET_HAPPENING_DATE = "EEEE"
        private const val COMPANY_HOME_WIDGET_HAPPENING_TIME = "h:mm aa"
        private const val COMPANY_HOME_WIDGET_UPCOMING_DAY_TIME = "EEEE @ h:mm aa"
    }

    class Builder {
        /**
         * For BEFORE and DURING, seminar.startDateTime must be non-null, or the !! in the text
         * helpers throws.
         */
        fun create(seminar: Seminar, resProviderImpl: ResProviderImpl): CompanyHomeWidgetViewModel? {
            return when (HomeUtils.getSeminarInTimeState(seminar)) {
                HomeUtils.SeminarInTimeState.BEFORE -> {
                    buildModel(upcomingText(seminar, resProviderImpl), false, seminar)
                }

                HomeUtils.SeminarInTimeState.DURING -> {
                    buildModel(happeningText(seminar, resProviderImpl), true, seminar)
                }

                HomeUtils.SeminarInTimeState.AFTER -> {
                    // A seminar that has already ended gets no widget
                    null
                }
            }
        }

        private fun happeningText(seminar: Seminar, resProvider: ResProviderImpl): String {
            val startDateTime = DateTime(seminar.startDateTime!!.time, DateTimeZone.UTC)
            // With no end time, the end defaults to the start day's end as given by
            // withTimeAtEndOfDay, so the seminar counts as a one-day event.
            val endDateTime = seminar.endDateTime?.let { DateTime(it.time, DateTimeZone.UTC) }
                            ?: (startDateTime.withTimeAtEndOfDay())

            val current = DateTime.now(DateTimeZone.UTC)

            return when {
                // Start and end fall on the same UTC day.
                startDateTime.withTimeAtStartOfDay().millis == endDateTime.withTimeAtStartOfDay().millis -> {
                    // An end at 23:59 (seconds ignored) counts as all day and shows "today" with
                    // no clock time. Otherwise a 09:00–17:30 seminar shows the until text with
                    // "5:30 PM".
                    if (endDateTime.hourOfDay().get() == 23 && endDateTime.minuteOfHour().get() == 59) {
                        "${resProvider.getString(R.string.event_happening_now)} • " +
                        resProvider.getString(R.string.event_happening_today)
                    } else {
                        "${resProvider.getString(R.string.event_happening_now)} • " +
                        "${resProvider.getString(R.string.event_until)} " +
                                endDateTime.toString(COMPANY_HOME_WIDGET_HAPPENING_TIME).toUpperCase()
                    }
                }

                // A multi-day seminar whose end falls on today's UTC date gets the same two texts
                // as a one-day seminar.
                endDateTime.withTimeAtStartOfDay().millis == current.withTimeAtStartOfDay().millis -> {
                    if (endDateTime.hourOfDay().get() == 23 && endDateTime.minuteOfHour().get() == 59) {
                        "${resProvider.getString(R.string.event_happening_now)} • " +
                        resProvider.getString(R.string.event_happening_today)
                    } else {
                        "${resProvider.getString(R.string.event_happening_now)} • " +
                                "${resProvider.getString(R.string.event_until)} " +
                                endDateTime.toString(COMPANY_HOME_WIDGET_HAPPENING_TIME).toUpperCase()
                    }
                }

                else -> {
                    "${resProvider.getString(R.string.event_happening_now)} • " +
                        "${resProvider.getString(R.string.event_until)} " +
                        endDateTime.toString(COMPANY_HOME_WIDGET_HAPPENING_DATE).toUpperCase()
                }
            }
        }

        private fun upcomingText(seminar: Seminar, resProvider: ResProviderImpl): String {
            val startDateTime = DateTime(seminar.startDateTime!!.time, DateTimeZone.UTC)

            // When isTimeInStartOfDay holds, only the weekday is shown. Otherwise a Tuesday 14:00
            // start gives "TUESDAY @ 2:00 PM".
            return if (startDateTime.isTimeInStartOfDay()) {
                "${resProvider.getString(R.string.event_upcoming)} • " +
                    startDateTime.toString(COMPANY_HOME_WIDGET_UPCOMING_DAY).toUpperCase()
            } else {
                "${resProvider.getString(R.string.event_upcoming)} • " +
                        startDateTime.toString(COMPANY_HOME_WIDGET_UPCOMING_DAY_TIME).toUpperCase()
            }
        }

        /**
         * Missing name, date string or image path become empty strings. listOfNotNull drops absent
         * location parts, so a city and a country alone give "City, Country", and none at all give
         * "".
         */
        private fun Builder.buildModel(widgetTitle: String, isNow: Boolean, seminar: Seminar): CompanyHomeWidgetViewModel {
            return CompanyHomeWidgetViewModel(
                widgetTitle,
                seminar.name ?: "",
                seminar.seminarDateString ?: "",
                seminar.iPhoneBackgroundImagePath ?: "",
                listOfNotNull(seminar.seminarCity, seminar.seminarState, seminar.location?.country)
                        .joinToString(LOCATION_DELIMITER),
                isNow
            )
        }
    }
}
