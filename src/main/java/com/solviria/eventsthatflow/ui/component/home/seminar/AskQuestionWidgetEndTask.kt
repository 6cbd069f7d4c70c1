/*
 * HomeFragment schedules it at the ask-question widget's end date and cancels it when the widget
 * changes or the view is destroyed.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import java.util.TimerTask

/**
 * Timer task that asks the presenter for the first widget.
 */
internal class AskQuestionWidgetEndTask(
    val fragment: HomeFragment
) : TimerTask() {

    override fun run() {
        // Timer threads are not the UI thread; skipped when the fragment is detached or not
        // resumed.
        fragment.activity?.takeIf { fragment.isResumed }?.runOnUiThread(AskQuestionWidgetEndRunnable(this))
    }
}
