/*
 * String helpers for SQL quote escaping, joining values with a separator, stripping HTML markup
 * and title-casing words.
 */
package com.solviria.eventsthatflow.utils.extention

import android.os.Build
import android.text.Html

fun String.toSqlString(): String {
    // Doubles each single quote, e.g. O'Brien becomes O''Brien.
    return this.replace("'", "''")
}

fun joinString(separator: String = " ", vararg strings: String?): String {
    // Null and empty entries are dropped, so no separator is doubled.
    return strings.filter { !it.isNullOrEmpty() }.joinToString (separator)
}
@JvmName("joinStringWith") fun String.joinString(vararg strings: String?): String = joinString(separator = this, strings = strings)

fun joinChar(separator: String = " ", vararg chars: Char?): String {
    return chars.filterNotNull().joinToString(separator)
}

fun String.removeHtmlMarkup(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        Html.fromHtml(this).toString()
    }
}

fun String.capitalizeWords(): String =
    split(" ").map { it.toLowerCase().capitalize() } .joinToString(" ")
