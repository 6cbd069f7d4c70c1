/*
 * Parses API date text in UTC with the PATTERN shared with DateParameter. Dates are compared by
 * calendar day: each comparison cuts both dates to local midnight with onlyDate, then compares
 * those instants.
 */
package com.solviria.eventsthatflow.data.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers: parsing the API's UTC date strings, and calendar-day comparisons in the device's
 * time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Parses an API date such as 2020-01-02T03:04:05 (UTC; a trailing fraction is ignored).
     * Returns null for null or unparseable text.
     */
    public static Date parseString(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DateParameter.PATTERN, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date in milliseconds for storage, or null.
     */
    public static Long toSql(Date date) {
        return date == null ? null : date.getTime();
    }

    /**
     * The start of the date's day, or null for null.
     */
    public static Date onlyDate(Date date) {
        if (date == null) {
            return null;
        }
        // Calendar.getInstance uses the device zone, so the day is the local one. For example,
        // 03:04:05 UTC seen in a zone five hours behind UTC is 22:04:05 on the previous day, so
        // onlyDate returns that earlier day's local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        // Both sides are cut to midnight before equals, so two times on the same local day compare
        // equal.
        return onlyDate(first).equals(onlyDate(second));
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isYesterday(Date date) {
        return isSameDay(date, minusDays(new Date(), 1));
    }

    /**
     * True when date falls on a later day than other.
     */
    public static boolean isAfterDay(Date date, Date other) {
        if (date == null || other == null) {
            return false;
        }
        // The test is strictly later: two times on the same local day give false, as does any
        // null.
        return onlyDate(date).after(onlyDate(other));
    }

    public static Date minusDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Subtracting from DAY_OF_YEAR rolls across month and year ends, so the first day of a
        // year minus 1 is the last day of the year before. A negative days value moves forward.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTime();
    }
}
