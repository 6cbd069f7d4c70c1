/*
 * A WebView that never moves its own content: scrollTo and computeScroll do nothing, and
 * overScrollBy returns false without calling the base method, so no scroll or overscroll offset is
 * applied.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class NonScrollerWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebView(context, attrs, defStyle) {
    override fun scrollTo(x: Int, y: Int) {
        // do nothing
    }

    override fun computeScroll() {
        // do nothing
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        return false
    }
}
