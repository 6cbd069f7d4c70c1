package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A [HorizontalScrollView] with a single scroll listener, which can be bypassed for programmatic scrolls.
 */
open class HorizontalScrollViewWithListener : HorizontalScrollView {

    /**
     * Callback invoked when this view is scrolled.
     */
    var scrollChangedListener: OnScrollChangeListener? = null
    /**
     * Cleared only for the duration of scrollToWithoutListener, so user scrolls always reach the
     * listener.
     */
    private var scrollListenerEnabled = true

    constructor(ctx: Context) : super(ctx)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The base call runs first so the listener sees the view already at the new position.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (scrollListenerEnabled) {
            scrollChangedListener?.onScrollChange(this, l, t, oldl, oldt)
        }
    }

    /**
     * Scrolls the view to the given x and y positions, with the scroll listener temporarily disabled.
     *
     * @param x Position on the x axis
     * @param y Position on the y axis
     */
    fun scrollToWithoutListener(x: Int, y: Int) {
        // The listener is skipped only for the synchronous onScrollChanged raised inside scrollTo;
        // a later animated or fling scroll still notifies. If scrollTo throws, the flag stays
        // false and the listener stays silent.
        scrollListenerEnabled = false
        super.scrollTo(x, y)
        scrollListenerEnabled = true
    }

    /**
     * Interface definition for a callback to be invoked when the scroll X or Y positions of
     * a view change.
     */
    interface OnScrollChangeListener {

        /**
         * Called when the scroll position of a view changes.
         *
         * @param scrollView The view whose scroll position has changed.
         * @param scrollX    Current horizontal scroll origin.
         * @param scrollY    Current vertical scroll origin.
         * @param oldScrollX Previous horizontal scroll origin.
         * @param oldScrollY Previous vertical scroll origin.
         */
        fun onScrollChange(scrollView: HorizontalScrollViewWithListener, scrollX: Int, scrollY: Int, oldScrollX: Int,
                           oldScrollY: Int)
    }


}
