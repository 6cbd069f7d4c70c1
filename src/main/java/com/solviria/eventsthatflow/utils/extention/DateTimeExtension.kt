/*
 * Date and time helpers built on Joda-Time. They turn a DateTime into relative text or a month-day
 * string, move a time to the end of the day or into local wall-clock fields, test for day
 * boundaries, and parse strings into Date, DateTime or LocalDateTime. Parsers come in throwing and
 * safe forms, and the safe ones log through L and return null. A display zone exists only when
 * isSeminarVirtualMode() is true.
 */
package com.solviria.eventsthatflow.utils.extention

import android.content.Context
import com.solviria.eventsthatflow.utils.L
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Weeks
import org.joda.time.format.ISODateTimeFormat

private val noYearDateFormat = SimpleDateFormat("MMMM d, h:mm a", Locale.getDefault())
private val yearDateFormat = SimpleDateFormat("MMMM d, yyyy h:mm a", Locale.getDefault())

fun DateTime.getRelativeDateTimeString(ctx: Context): String {
    val now = DateTime(DateTimeZone.UTC)

    // weeksBetween truncates, so 6 days 23 hours ago is zero weeks and still relative; a future
    // time gives zero or negative weeks and also takes this branch.
    return if (Weeks.weeksBetween(this, now) < Weeks.ONE) { //this datetime is less than one week away from now
        DateUtils.getRelativeDateTimeString(ctx, this, Weeks.ONE, 0).toString()
    } else if (now.year == year) { //this date time is in same year
        noYearDateFormat.format(this.toDate())
    } else {
        yearDateFormat.format(this.toDate())
    }
}

fun DateTime.withTimeAtEndOfDay(): DateTime {
    // Millisecond 999 keeps the whole last second inside the day, and isTimeInEndOfDay checks only
    // down to seconds.
    return withTime(23, 59, 59, 999)
}

fun DateTime.withCurrentTimezoneOffsetLikeUTC(): DateTime {
    val tz = TimeZone.getDefault()
    // Shifts the instant by the default zone's offset so UTC fields read as local wall-clock time,
    // e.g. with UTC+2, 10:00Z becomes 12:00 in UTC.
    return withZone(DateTimeZone.UTC).plus(tz.getOffset(this.millis).toLong())
}

fun Date.toLocalDateTimeUTC() = LocalDateTime(this, DateTimeZone.UTC)

fun Date.toLocalDateUTC() = LocalDate(this, DateTimeZone.UTC)

fun DateTime.isTimeInStartOfDay(): Boolean {
    return hourOfDay().get() == 0 && minuteOfHour().get() == 0 && secondOfMinute().get() == 0
}

fun DateTime.isTimeInEndOfDay(): Boolean {
    return hourOfDay().get() == 23 && minuteOfHour().get() == 59 && secondOfMinute().get() == 59
}

/**
 *  date: Date String
 */
fun String.toDate(pattern : String) : Date? {
    return try {
        // English locale lets English month and day names parse whatever the device locale is; any
        // parse failure is logged and yields null.
        val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
        formatter.parse(this)
    } catch (e: Exception) {
        L.e(e)
        null
    }
}

/**
 *  date: Date String
 */
fun String.toDate(format: SimpleDateFormat) : Date? {
    return try {
        format.parse(this)
    } catch (e: Exception) {
        L.e(e)
        null
    }
}

fun String.parseDateTime(zone: DateTimeZone): DateTime {
    // Expects the full ISO form with milliseconds and offset, such as 2020-01-05T10:00:00.000Z,
    // and throws IllegalArgumentException otherwise; the result is expressed in zone.
    return ISODateTimeFormat.dateTime().withZone(zone).parseDateTime(this)
}

fun String.parseDateUtc(): DateTime = parseDateTime(DateTimeZone.UTC)

fun String.safeParseDateUtc(): DateTime? {
    return try {
        parseDateTime(DateTimeZone.UTC)
    } catch (e: Exception) {
        L.e(e)
        null
    }
}

fun String.parseLocalDateTime(zone: DateTimeZone? = null): LocalDateTime {
    val formatter = ISODateTimeFormat.dateTime()
    zone?.let { formatter.withZone(zone) }
    return formatter.withZone(zone).parseLocalDateTime(this)
}

fun String.parseLocalDateTimeUtc(): LocalDateTime = parseLocalDateTime(DateTimeZone.UTC)

fun String.safeParseLocalDateTime(zone: DateTimeZone? = null): LocalDateTime? {
    return try {
        parseLocalDateTime(zone)
    } catch (e: Exception) {
        L.e(e)
        return null
    }
}

fun String.safeParseLocalDateTimeUtc(): LocalDateTime? {
    return try {
        parseLocalDateTime(DateTimeZone.UTC)
    } catch (e: Exception) {
        L.e(e)
        return null
    }
}

fun getAppDisplayTimeZone(): DateTimeZone? {
    return if (isSeminarVirtualMode()) DateTimeZone.getDefault() else null
}

fun getAppDisplayTimeZoneText(): String? {
    // Uses the short daylight-time name in English, uppercased, and gives null whenever no display
    // zone applies.
    return getAppDisplayTimeZone()?.toTimeZone()?.getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH)?.uppercase(Locale.ENGLISH)
}

// Call forms that pass the receiver as the first argument, as many callers do.
@JvmName("isTimeInStartOfDayOf")
fun isTimeInStartOfDay(dateTime: DateTime) = dateTime.isTimeInStartOfDay()

/**
 * JvmName is required because the extension and this function both compile to a static method
 * taking one DateTime, which would clash on the JVM.
 */
@JvmName("isTimeInEndOfDayOf")
fun isTimeInEndOfDay(dateTime: DateTime) = dateTime.isTimeInEndOfDay()

/**
 * Explicit getter names avoid clashing with getAppDisplayTimeZone and getAppDisplayTimeZoneText,
 * whose JVM names the default getters would take.
 */
val appDisplayTimeZone: DateTimeZone?
    @JvmName("appDisplayTimeZone") get() = getAppDisplayTimeZone()

val appDisplayTimeZoneText: String?
    @JvmName("appDisplayTimeZoneText") get() = getAppDisplayTimeZoneText()
