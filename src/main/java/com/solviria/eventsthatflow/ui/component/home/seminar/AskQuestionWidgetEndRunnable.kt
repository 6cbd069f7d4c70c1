/*
 * Calls the presenter's notifyFirstWidget once the ask-question widget's end date has passed.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

internal class AskQuestionWidgetEndRunnable(
    private val parent: AskQuestionWidgetEndTask
) : Runnable {

    /**
     * Runs on the UI thread, posted by AskQuestionWidgetEndTask.
     */
    override fun run() {
        parent.fragment.homePresenter.notifyFirstWidget()
    }
}
