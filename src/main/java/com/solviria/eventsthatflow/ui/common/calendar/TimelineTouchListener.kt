/*
 * Lets the user drag the selection block vertically and fling horizontally to swipe across the
 * timeline. Each touch first stops the block's grandparent from intercepting touch events. It then
 * asks the fragment to reflect the current date and passes the event to a GestureDetector. Scrolls
 * move the block through translationY and may scroll the root. Horizontal flings call the
 * fragment's swipe methods, and their result is returned for that fling.
 */
package com.solviria.eventsthatflow.ui.common.calendar

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

internal class TimelineTouchListener(private val fragment: TimePickerTimelineFragment) : View.OnTouchListener {

    /**
     * gestureListener is a getter with no backing field, so it can be read here even though it is
     * declared below. Each read builds a new listener, and only this instance is kept.
     */
    var gestureDetector = GestureDetector(fragment.binding.expandableView.context, gestureListener)

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragment.binding.expandableView.parent.parent.requestDisallowInterceptTouchEvent(true)
        fragment.reflectDateChange()
        return gestureDetector.onTouchEvent(event)
    }

    private val gestureListener: GestureDetector.SimpleOnGestureListener
        get() = object : GestureDetector.SimpleOnGestureListener() {
            private var motionDownY = 0f

            override fun onDown(e: MotionEvent) = let {
                // Stores the finger's offset from the current translation, so scrolling keeps the
                // same grab point: the new translation is the raw Y minus this offset.
                motionDownY = e.rawY - fragment.binding.expandableView.translationY
                true
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                val newTranslationY = e2.rawY - motionDownY
                // The block moves only while the translation is positive and its bottom plus the
                // translation stays above the content's bottom. Otherwise it stays where it is.
                if (fragment.binding.expandableView.bottom + newTranslationY < fragment.binding.content.bottom && newTranslationY > 0) {
                    fragment.binding.expandableView.translationY = newTranslationY
                    fragment.scrollRootWhenDraggingView(newTranslationY)
                }
                // A negative translation snaps the block up by the height of timeWhenCollapsed.
                if (newTranslationY < 0)
                    fragment.binding.expandableView.translationY =
                        0 - fragment.binding.expandableView.timeWhenCollapsed.height.toFloat()
                return true
            }

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                var isSuccessfullyProcessed = false
                try {
                    val deltaY = e2.y - e1.y
                    val deltaX = e2.x - e1.x
                    // A fling counts as horizontal when |dx| exceeds |dy|. It must then also
                    // travel more than 100 px at more than 100 px per second.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (Math.abs(deltaX) > 100 && Math.abs(velocityX) > 100) {
                            // Positive deltaX, meaning motion to the right, calls swipeLeft.
                            // Negative deltaX calls swipeRight.
                            if (deltaX > 0) {
                                isSuccessfullyProcessed = fragment.swipeLeft()
                            } else {
                                isSuccessfullyProcessed = fragment.swipeRight()
                            }
                        }
                    } else {
                        if (Math.abs(deltaY) > 100 && Math.abs(velocityY) > 100) {
                            // Vertical flings are not handled
                        }
                    }
                } catch (exception: java.lang.Exception) {
                    // An exception from a swipe call is printed, and the fling returns false
                    // unless a swipe result was already stored.
                    exception.printStackTrace()
                }
                return isSuccessfullyProcessed
            }
        }
}
