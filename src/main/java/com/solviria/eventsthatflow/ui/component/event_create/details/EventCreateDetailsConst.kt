/*
 * Default start time for a new event and the pattern for showing event dates.
 */
package com.solviria.eventsthatflow.ui.component.event_create.details

object EventCreateDetailsConst {
    const val EVENT_DEF_START_DATE_HOURS = 0
    const val EVENT_DEF_START_DATE_MINUTES = 0

    const val EVENT_DATE_TEXT_FORMAT = "MMMM dd, yyyy"
}
