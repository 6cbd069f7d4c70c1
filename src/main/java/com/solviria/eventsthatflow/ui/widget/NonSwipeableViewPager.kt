/*
 * Both touch hooks return false, so the pager never intercepts or consumes touches, and pages
 * change only through calls such as setCurrentItem.
 */
package com.solviria.eventsthatflow.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages only from code: swipes pass through to the pages.
 */
class NonSwipeableViewPager
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?) = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?) = false
}
