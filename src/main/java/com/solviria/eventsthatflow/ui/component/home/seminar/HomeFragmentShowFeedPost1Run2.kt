package com.solviria.eventsthatflow.ui.component.home.seminar

internal class HomeFragmentShowFeedPost1Run2(
    private val parent: HomeFragmentShowFeedPost1
) : Runnable {

    /**
     * Runs on the UI thread, posted by HomeFragmentShowFeedPost1.
     */
    override fun run() {
        parent.fragment.homePresenter.notifyFirstWidget()
    }
}
