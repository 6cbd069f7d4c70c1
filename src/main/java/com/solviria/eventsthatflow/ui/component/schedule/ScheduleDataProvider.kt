/*
 * Contract supplying a schedule with its events for a given date and the set of selected track
 * ids.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import com.solviria.eventsthatflow.domain.model.Event
import org.joda.time.DateTime

interface ScheduleDataProvider {

    fun getEventsForDate(date: DateTime?): List<Event>?
    fun getScheduleSelectedTracks(): Set<Long>
}
