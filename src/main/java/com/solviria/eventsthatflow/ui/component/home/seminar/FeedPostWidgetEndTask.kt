/*
 * Scheduled at the feed-post widget's end date. A skipped run is not retried, since the timer
 * fires each task once.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import java.util.TimerTask

/**
 * Timer task that requests the first widget from the presenter.
 */
internal class FeedPostWidgetEndTask(
    val fragment: HomeFragment,
) : TimerTask() {

    override fun run() {
        // Hops to the UI thread only while the fragment is attached and resumed.
        fragment.activity?.takeIf { fragment.isResumed }?.runOnUiThread(FeedPostWidgetEndRunnable(this))
    }
}
