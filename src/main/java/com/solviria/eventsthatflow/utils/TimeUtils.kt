/*
 * Turns a past DateTime into a localized phrase saying how long ago it was, in minutes, hours,
 * days, weeks, months or years. The elapsed time in whole seconds is matched against rising
 * thresholds. A month is taken as four weeks and a year as twelve such months.
 */
package com.solviria.eventsthatflow.utils

import android.content.Context
import com.solviria.eventsthatflow.R
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.joda.time.DateTime

object TimeUtils {
    fun periodFromDate(context: Context, date: DateTime) : String{
        val resources = context.resources
        val now = DateTime.now().withZone(date.zone)
        // One second is subtracted from the elapsed seconds. A date in the future gives a negative
        // value and lands in the first branch.
        val diff = TimeUnit.MILLISECONDS.toSeconds(now.millis - date.millis) - 1

        var string: String
        when {
            diff < 60 -> {
                string = resources.getString(R.string.less_than_a_minute_ago)
            }
            diff < 60 * 60 -> {
                // Integer division truncates before roundToInt. For example, 119 seconds elapsed
                // gives diff 118, and 118/60 is 1 minute.
                val mins = (diff / 60).toDouble().roundToInt()
                val hours = TimeUnit.SECONDS.toHours(diff)
                string = if (mins == 1) {
                    resources.getString(R.string.one_minute_ago)
                } else {
                     resources.getString(R.string.n_minutes_ago, mins)
                }
            }
            diff < 24 * 60 * 60 -> {
                val hours = (diff / 60 / 60).toDouble().roundToInt()
                string = if (hours == 1) {
                    resources.getString(R.string.one_hour_ago)
                } else {
                    resources.getString(R.string.n_hours_ago, hours)
                }
            }
            diff < 7 * 24 * 60 * 60 -> {
                val days = (diff / 60 / 60 / 24).toDouble().roundToInt()
                string = if (days == 7) {
                    resources.getString(R.string.week_ago)
                } else if (days == 1) {
                    resources.getString(R.string.day_ago)
                } else {
                    resources.getString(R.string.n_days_ago, days)
                }
            }
            // Covers 7 to under 28 days. For example, 20 days gives 20/7 = 2 weeks.
            diff < 4 * 7 * 24 * 60 * 60 -> {
                val weeks = (diff / 60 / 60 / 24 / 7).toDouble().roundToInt()
                string = if (weeks == 1) {
                    resources.getString(R.string.week_ago)
                } else{
                    resources.getString(R.string.n_weeks_ago, weeks)
                }
            }
            // Covers 28 to under 336 days in four-week blocks. For example, 60 days gives 60/28 =
            // 2 months.
            diff < 12 * 4 * 7 * 24 * 60 * 60 -> {
                val months = (diff / 60 / 60 / 24 / 7 / 4).toDouble().roundToInt()
                string = if (months == 1) {
                    resources.getString(R.string.month_ago)
                } else {
                    resources.getString(R.string.n_months_ago, months)
                }
            }
            else -> {
                // A year here is a 336-day block, so 700 days gives 700/336 = 2 years.
                val years = (diff / 60 / 60 / 24 / 7 / 4 / 12).toDouble().roundToInt()
                string = if (years == 1) {
                    resources.getString(R.string.year_ago)
                } else {
                     resources.getString(R.string.n_years_ago, years)
                }
            }
        }

        return string
    }
}
