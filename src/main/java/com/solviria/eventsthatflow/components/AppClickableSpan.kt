/*
 * Keeps the standard link drawing from super, then swaps only the typeface; a null typeface leaves
 * the default link look unchanged.
 */
package com.solviria.eventsthatflow.components

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span that sets its text in the given typeface; subclasses handle the click.
 */
abstract class AppClickableSpan(private val typeface: Typeface?) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        typeface?.let { ds.typeface = it }
    }
}
