/*
 * Passes every touch to a GestureDetector and acts only on its flings. The longer axis of the
 * movement decides between horizontal and vertical, and on that axis both distance and speed must
 * exceed 100. The four open swipe methods return false unless a subclass overrides them.
 */
package com.solviria.eventsthatflow.ui.common.calendar.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Tells a fling in one of four directions over a grid or picker; a handler returns true to
 * consume the touch. Touches that are no fling go on to the view (e.g. a tap on a day).
 */
open class GridViewOnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The detector may pass no start event; such a fling is left unhandled.
            val start = e1 ?: return false
            val diffX = e2.x - start.x
            val diffY = e2.y - start.y
            // Example: dx 150 and dy -40 at 300 px/s horizontally is a horizontal fling past both
            // limits, so onSwipeRight runs.
            return if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) onSwipeRight() else onSwipeLeft()
                } else false
            } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) onSwipeBottom() else onSwipeTop()
            } else false
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeRight(): Boolean = false

    open fun onSwipeLeft(): Boolean = false

    open fun onSwipeTop(): Boolean = false

    open fun onSwipeBottom(): Boolean = false

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
