/*
 * Formats a Date as an API request parameter, using the shared PATTERN in UTC.
 */
package com.solviria.eventsthatflow.data.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A date as a request parameter: toString gives the API's date form, UTC without zone suffix or
 * fraction (e.g. 2020-01-02T03:04:05), the form DateDeserializer reads back.
 */
class DateParameter(private val date: Date) {

    override fun toString(): String {
        // A new formatter is built on each call, so no formatter is shared between threads.
        val format = SimpleDateFormat(PATTERN, Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    companion object {
        /**
         * DateUtils.parseString reads text with this same pattern.
         */
        const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
