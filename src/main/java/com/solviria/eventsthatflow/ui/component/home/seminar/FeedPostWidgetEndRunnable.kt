/*
 * Calls the presenter's notifyFirstWidget once the feed-post widget's end date has passed.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

internal class FeedPostWidgetEndRunnable(
    private val parent: FeedPostWidgetEndTask
) : Runnable {

    /**
     * Runs on the UI thread, posted by FeedPostWidgetEndTask.
     */
    override fun run() {
        parent.fragment.homePresenter.notifyFirstWidget()
    }
}
