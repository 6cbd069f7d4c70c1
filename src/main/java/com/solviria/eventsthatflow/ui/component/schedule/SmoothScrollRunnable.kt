package com.solviria.eventsthatflow.ui.component.schedule

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Runnable that performs smoothScroll on a [layoutManager] and sets a given [smoothScroller]'s
 * target position.
 */
internal class SmoothScrollRunnable(
    private val targetItemPosition: Int,
    private val smoothScroller: LinearSmoothScroller,
    private val layoutManager: LinearLayoutManager
) :
    Runnable {
    override fun run() {
        // -1 means no target, so nothing is scrolled; the scroller's target must be set before
        // startSmoothScroll hands it to the layout manager.
        if (targetItemPosition != -1) {
            smoothScroller.targetPosition = targetItemPosition
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }
}
