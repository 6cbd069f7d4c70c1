/*
 * A ScrollView whose touch handling can be switched off through scrollEnable. It starts from
 * attribute index 0, defaulting to true, and can be changed at any time.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import com.solviria.eventsthatflow.R

class AppScrollView @JvmOverloads
constructor(context: Context, attr: AttributeSet? = null, def:Int =0): ScrollView(context,attr,def) {
    var scrollEnable:Boolean =true

    init {
        attr?.let {
            context.obtainStyledAttributes(it,R.styleable.AppScrollView, def,0).run {
                scrollEnable = getBoolean(0,true)
                recycle()
            }
        }
    }

    // When scrolling is disabled, touch events are swallowed
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (!scrollEnable)
            true
        else
            super.onTouchEvent(ev)
    }
    // Returning true here before dispatching means the children get no touch events either, not
    // only the scrolling. The view still reports the event as consumed.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (!scrollEnable)
            true
        else
            super.dispatchTouchEvent(ev)
    }
}
