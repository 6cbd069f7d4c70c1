/*
 * On each timer tick, refreshes the presenter's event list on the UI thread and skips the tick
 * when the fragment has no activity.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import java.util.TimerTask

internal class UpdateTimerTask(private val fragment: ScheduleFragment) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread {
            fragment.presenter.updateEventList()
        }
    }
}
