/*
 * Smooth scroller for the date list: its speed scales with screen density, and it stops with the
 * target aligned to the list's start.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter.date_picker

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class ScheduleDatePickerSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel; e.g. 480 dpi gives about 0.21.
        return 100F / displayMetrics.densityDpi
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
