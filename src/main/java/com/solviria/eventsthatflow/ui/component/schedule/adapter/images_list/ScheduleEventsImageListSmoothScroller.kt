/*
 * Smooth scroller for the events image list that aligns the target item's top with the list's top.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter.images_list

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class ScheduleEventsImageListSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel at 50 ms per inch, so at 480 dpi one pixel takes about 0.104 ms.
        return 50f / displayMetrics.densityDpi
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
