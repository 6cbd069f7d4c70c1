/*
 * Extends LinkMovementMethod for message text. Each touch is first hit-tested against clickable
 * spans, and only touches that miss every span reach a gesture detector. That detector is built on
 * the first such touch and then reused. Span touches are consumed on every action but fire only on
 * finger up, so a span never reaches the detector.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import com.solviria.eventsthatflow.utils.extention.OnClickListeners

/**
 * A message text's touches: a tap on a link or mention span opens it, any other tap, double tap
 * or long press goes to the bubble's listener.
 */
class AppLinkMovementMethod(private val listener: OnClickListeners) : LinkMovementMethod() {

    /**
     * Built on the first touch that misses a span, and its listener keeps that call's widget, so
     * every later gesture reports that same TextView.
     */
    private var detector: GestureDetector? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val span = spanAt(widget, buffer, event)
        if (span != null) {
            if (event.action == MotionEvent.ACTION_UP) span.onClick(widget)
            return true
        }
        val detector = detector ?: GestureDetector(widget.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                listener.onDoubleClickListener(widget)
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                listener.onSingleClickListener(widget)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                listener.onLongClickListener(widget)
            }
        }).also { detector = it }
        return detector.onTouchEvent(event)
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        val layout = widget.layout ?: return null
        // Converts the touch to text coordinates by removing padding and adding scroll; for
        // example, a tap at x=50 with 16 px of left padding and no scroll lands at x=34.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        // When spans overlap at that offset, the first one returned wins.
        return buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
