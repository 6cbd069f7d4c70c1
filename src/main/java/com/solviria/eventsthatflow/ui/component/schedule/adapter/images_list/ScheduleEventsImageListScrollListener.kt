/*
 * Hands scroll events to the subclass's processScroll, but only once a flag set by the first drag
 * is on. Nothing here clears the flag, so earlier scrolls are ignored and any reset is left to
 * callers.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter.images_list

import androidx.recyclerview.widget.RecyclerView

abstract class ScheduleEventsImageListScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Public so that callers can turn handling off again.
     */
    var isScrollListenerActive = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Scroll handling starts only once the user drags the list
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            isScrollListenerActive = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isScrollListenerActive) processScroll()
    }

    abstract fun processScroll()
}
