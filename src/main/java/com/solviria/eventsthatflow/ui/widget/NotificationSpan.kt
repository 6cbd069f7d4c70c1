/*
 * Character span that underlines its text and paints it white; UpdateAppearance marks it as
 * changing appearance only, not text size.
 */
package com.solviria.eventsthatflow.ui.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

internal class NotificationSpan : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.isUnderlineText = true
        tp?.color = Color.WHITE
    }
}
