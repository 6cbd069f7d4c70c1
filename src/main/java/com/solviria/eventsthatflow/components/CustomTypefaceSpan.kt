/*
 * Applies the given typeface both when measuring and when drawing, so the laid-out width matches
 * the drawn glyphs.
 */
package com.solviria.eventsthatflow.components

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Sets a span of text in a typeface object (TypefaceSpan alone takes only a family name). A null
 * typeface leaves the text as it is.
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint)
    }

    private fun applyCustomTypeFace(paint: Paint) {
        val typeface = newType ?: return
        // Keeps the bold or italic the text had, faking what the new typeface lacks.
        val oldStyle = paint.typeface?.style ?: 0
        // These are the style bits the old typeface had and the new one lacks. Old BOLD_ITALIC (3)
        // with new BOLD (1) leaves ITALIC (2), so only the skew is faked.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
