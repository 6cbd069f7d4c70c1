/*
 * Throttles clicks by remembering the uptime of the last click passed on; clicks within delay of
 * it are dropped without moving that time.
 */
package com.solviria.eventsthatflow.components

import android.os.SystemClock
import android.view.View

/**
 * Passes on a click only when the last one passed on is at least [delay] ms old, so a double tap
 * does not run the action twice.
 */
class OneClickListener(
        private val delay: Long = DEFAULT_DELAY,
        private val listener: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click has been passed on yet, so the first click always goes through.
        if (lastClickTime != 0L && now - lastClickTime < delay) return
        lastClickTime = now
        listener(v)
    }

    companion object {
        const val DEFAULT_DELAY = 1000L
    }
}
