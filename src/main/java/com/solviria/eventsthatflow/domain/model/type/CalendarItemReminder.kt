/*
 * Three reminder modes for a calendar item: default, override or disabled.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class CalendarItemReminder {
    DEFAULT,
    OVERRIDE,
    DISABLED
}
