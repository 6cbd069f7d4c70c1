/*
 * Reports the x position, in view coordinates, of where a click began. onTouchEvent stores the x
 * of each ACTION_DOWN before the default handling runs. The click listener set in every
 * constructor then passes that stored value to the optional callback.
 */
package com.solviria.eventsthatflow.ui.widget.timebar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class ClickPointFrame : FrameLayout {

    /**
     * Keeps the x of the most recent press until the click fires, and is 0 before any press.
     */
    private var lastClickedXCoordinate = 0f
    var onFramePointClickedListener: ((Float) -> Unit)? = null

    constructor (context: Context) : super(context) {
        initialization()
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialization()
    }

    constructor (context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initialization()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //Remember the X coordinate of the press.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastClickedXCoordinate = event.x
        }
        // Passing the event to super keeps the normal click detection, which is what fires the
        // listener.
        return super.onTouchEvent(event)
    }

    private fun initialization() {
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onFramePointClickedListener?.invoke(lastClickedXCoordinate)
            }
        })
    }
}
