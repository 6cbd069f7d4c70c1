/*
 * Turns raw touches into two callbacks through a GestureDetector: a confirmed single tap calls
 * onClick, and a fast enough downward fling calls onSwipeBottom. Both callbacks do nothing by
 * default.
 */
package com.solviria.eventsthatflow.notification_in_app.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class OnNotificationInAppTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(view: View?, event: MotionEvent?) = gestureDetector.onTouchEvent(event)

    open fun onSwipeBottom() {}

    open fun onClick() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        /**
         * Returning true for the down event makes onTouch consume it, so the view keeps getting
         * the rest of the gesture that tap and fling detection need.
         */
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            onClick()
            return super.onSingleTapConfirmed(e)
        }

        override fun onFling(
            e1: MotionEvent, e2: MotionEvent,
            velocityX: Float, velocityY: Float
        ): Boolean = try {
            // Screen y grows downward, so a positive distance means a downward fling. For example,
            // from y=200 to y=350 at 500 px/s passes both 100 thresholds, while an upward fling is
            // ignored but still consumed.
            val distanceY = e2.y - e1.y
            if (abs(distanceY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD &&
                distanceY > 0
            ) onSwipeBottom()
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }
}
