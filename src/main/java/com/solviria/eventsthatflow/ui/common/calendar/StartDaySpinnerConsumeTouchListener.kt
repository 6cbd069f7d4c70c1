/*
 * Holding no state, this single object can serve every view it is attached to at once.
 */
package com.solviria.eventsthatflow.ui.common.calendar

import android.view.MotionEvent
import android.view.View

/**
 * Returning true consumes every touch, so the view never reacts to taps or drags.
 */
object StartDaySpinnerConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent) = true
}
