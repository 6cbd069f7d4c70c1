/*
 * Integer display helpers: locale-grouped digits and English ordinal suffixes.
 */
package com.solviria.eventsthatflow.utils.extention

import java.text.NumberFormat

fun Int.formatForView(): String {
    return NumberFormat.getIntegerInstance().format(this)
}

fun Int.toStringWithOrdinal(): String {
    return this.toString() + ordinalSuffix()
}

fun Int.ordinalSuffix(): String {
    return when {
        // A tens digit of 1 forces th: 112 gives 12 - 2 = 10, so 112th.
        this % 100 - this % 10 == 10 -> "th"
        else -> when (this % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}
