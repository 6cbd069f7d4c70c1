/*
 * Renders a single font glyph as a drawable and sizes it from the current bounds on each draw.
 * Alpha and colour filter changes go to the shared paint and trigger a redraw.
 */
package com.solviria.eventsthatflow.components.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance

/**
 * Draws one glyph of the menu icon font, as large as the bounds allow and centred in them.
 */
class FontIconDrawable(private val icon: Char) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = DefaultAppearance.Font.awesome
    }

    override fun draw(canvas: Canvas) {
        val r = bounds
        // The smaller side sets the text size, so bounds of 48 by 32 give a 32 px glyph that fits
        // both ways.
        paint.textSize = Math.min(r.width(), r.height()).toFloat()
        // Moves the baseline so that the glyph's middle sits on the middle of the bounds.
        val y = r.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(icon.toString(), r.exactCenterX(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Always translucent, since the glyph leaves the rest of the bounds clear.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
