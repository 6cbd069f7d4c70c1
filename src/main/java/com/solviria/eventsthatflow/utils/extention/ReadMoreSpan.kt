/*
 * Clickable span drawn without underline in a bundled font; a click within 200 ms of the last
 * accepted one is ignored, otherwise it may replace the TextView's text with the CharSequence in
 * its tag, then notifies the listener.
 */
package com.solviria.eventsthatflow.utils.extention

import android.content.Context
import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.solviria.eventsthatflow.R

class ReadMoreSpan(
    private val сontext: Context,
    private val сontainer: ViewGroup,
    private val consumeClick: Boolean,
    var listener: ReadMoreClickListener?
) : ClickableSpan() {

    /**
     * Time of the last accepted click, taken from elapsedRealtime.
     */
    private var lastTimeClicked: Long = 0

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.typeface = ResourcesCompat.getFont(сontext, R.font.gotham_rounded_book)
    }

    override fun onClick(widget: View) {
        // avoid multiple clicks
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 200) return
        lastTimeClicked = SystemClock.elapsedRealtime()
        if (!consumeClick) {
            val textView = widget as? TextView ?: return
            val originalText = textView.text
            // If the tag holds no CharSequence, the current text is reassigned unchanged.
            textView.text = (widget.tag as? CharSequence) ?: originalText
        }
        listener?.onClickReadMore()
    }
}
