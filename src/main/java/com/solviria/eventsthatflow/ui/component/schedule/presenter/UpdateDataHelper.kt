/*
 * Compares an old and a new list of events and tells a listener whether they are equal, changed,
 * or changed with new events that need inserting. compareData sorts both lists by id and passes
 * them to detectDataDifferences only when they differ. That method stores the new events in a
 * queue, which can be narrowed to one day, and then calls the listener. The queue is the shared
 * state: getNewItemsToInsert copies it, getClosestInsertedEvent searches it and clearInsertQueue
 * empties it. An equal comparison leaves it untouched.
 */
package com.solviria.eventsthatflow.ui.component.schedule.presenter

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.utils.L

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class UpdateDataHelper(private val updateResultListener: UpdateResultListener) {

    private var newDataItemsQueue = listOf<Event>()

    /**
     * Returns a copy, so changes made by the caller never reach the queue.
     */
    fun getNewItemsToInsert(): List<Event> = ArrayList(newDataItemsQueue)

    fun clearInsertQueue() {
        newDataItemsQueue = listOf()
    }

    // First queued event starting on or after currentDay, otherwise the latest queued one
    fun getClosestInsertedEvent(currentDay: DateTime): Event? {
        val sortedList = newDataItemsQueue
            .filter { it.startDateTime != null }
            .sortedBy { it.startDateTime }
        return sortedList.firstOrNull {
            // The event start is cut to midnight in UTC and compared with currentDay's millis as
            // given. For example, an event at 10:00 UTC qualifies when currentDay is midnight UTC
            // of that day.
            DateTime(
                it.startDateTime!!.time,
                DateTimeZone.UTC
            ).withTimeAtStartOfDay().millis >= currentDay.millis
        } ?: sortedList.lastOrNull()
    }

    fun compareData(
        oldData: List<Event>,
        newData: List<Event>,
        forDay: DateTime?
    ) {
        L.d("ScheduleDataUpdating: Start applying updating!")
        val sortedOldData = oldData.sortedBy { it.id }
        val sortedNewData = newData.sortedBy { it.id }
        // Equality goes through Event equals element by element, and sorting by id first makes the
        // callers' ordering irrelevant.
        if (sortedOldData == sortedNewData) {
            L.d("ScheduleDataUpdating: Old and new data is equal!")
            updateResultListener.onOldAndNewDataIsEquals()
        } else {
            L.d("ScheduleDataUpdating: Old and new data is different!")
            detectDataDifferences(sortedOldData, sortedNewData, forDay)
        }
    }

    private fun detectDataDifferences(
        oldData: List<Event>,
        newData: List<Event>,
        forDay: DateTime?
    ) {
        val idContentsOld = oldData.map { it.id }
        // Only ids missing from the old data count as new, so an edited event keeps its id and
        // stays out of the queue.
        newDataItemsQueue = newData.filter { !idContentsOld.contains(it.id) }
        forDay?.run {
            // The event's day is taken in UTC and forDay's day in its own zone. New events on
            // other days are dropped from the queue and so remain in the plain content update.
            newDataItemsQueue = newDataItemsQueue.filter {
                it.startDateTime != null && DateTime(
                    it.startDateTime!!.time,
                    DateTimeZone.UTC
                ).withTimeAtStartOfDay().millis == forDay.withTimeAtStartOfDay().millis
            }
        }
        if (newDataItemsQueue.isNotEmpty()) {
            L.d("ScheduleDataUpdating: Update data content with inserting!")
            // The content update leaves out queued events, which the listener is then asked to
            // insert separately.
            updateResultListener.onUpdateDataContent(newData - newDataItemsQueue)
            updateResultListener.onInsertNewDataNeeded(forDay)
        } else {
            L.d("ScheduleDataUpdating: Update data content without inserting!")
            updateResultListener.onUpdateDataContent(newData)
        }
    }

    /**
     * On each compareData call, either onOldAndNewDataIsEquals or onUpdateDataContent fires, and
     * onInsertNewDataNeeded follows the latter when the queue is non-empty.
     */
    interface UpdateResultListener {
        fun onInsertNewDataNeeded(forDay: DateTime?)
        fun onOldAndNewDataIsEquals()
        fun onUpdateDataContent(newData: List<Event>)
    }
}
