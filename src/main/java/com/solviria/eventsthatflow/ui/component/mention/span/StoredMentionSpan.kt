/*
 * Mention style that is not clickable: it removes the underline and applies the color, plus the
 * typeface when it is not null.
 */
package com.solviria.eventsthatflow.ui.component.mention.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle

class StoredMentionSpan(val color: Int, val font: Typeface?) : CharacterStyle(), MentionSpan {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = false
        tp.typeface = font ?: tp.typeface
        tp.color = color
    }
}
