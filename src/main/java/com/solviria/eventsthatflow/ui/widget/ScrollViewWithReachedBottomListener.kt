/*
 * A ScrollView that calls a listener whenever the last child's bottom edge is inside the visible
 * area, or there is no child. It checks on every scroll change and when the listener is set.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ScrollViewWithReachedBottomListener @JvmOverloads constructor
    (context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    private var listener: OnBottomReachedListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        notifyScroll()
        super.onScrollChanged(l, t, oldl, oldt)
    }

    fun setReachBottomListener(listener: OnBottomReachedListener) {
        this.listener = listener
        // Checked once laid out so content shorter than the view reports the bottom without any scroll.
        if (isLaidOut) notifyScroll() else post { notifyScroll() }
    }

    private fun notifyScroll() {
        if (childCount != 0) {
            // Example: a child bottom of 1500, a height of 1000 and a scrollY of 500 give 0, so
            // the listener fires. It fires again on each later scroll change that stays at the
            // bottom.
            val childValue = getChildAt(childCount-1).bottom - (height + scrollY)
            if (childValue <= 0) {
                listener?.onBottomReached()
            }
        } else {
            listener?.onBottomReached()
        }

    }

    fun interface OnBottomReachedListener {
        fun onBottomReached()
    }
}
