package com.solviria.eventsthatflow.ui.component.home.seminar

internal class HomeFragmentShowAskQuestion1Run2(
    private val parent: HomeFragmentShowAskQuestion1
) : Runnable {

    /**
     * Runs on the UI thread, posted by HomeFragmentShowAskQuestion1.
     */
    override fun run() {
        parent.fragment.homePresenter.notifyFirstWidget()
    }
}
