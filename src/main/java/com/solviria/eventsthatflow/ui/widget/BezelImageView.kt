/*
 * Draws the image into an offscreen layer, then draws the mask in a second layer composited with
 * DST_IN, so only pixels where the mask has alpha survive. setMaskDrawable swaps the mask and
 * redraws.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture shows only where its mask drawable is opaque, once a mask is set (the
 * chat's bubbles); without one it draws as a plain image view, so the initials avatars keep their
 * rounded square and border whole.
 */
class BezelImageView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    // Null means no masking; set only through setMaskDrawable, which also invalidates.
    private var maskDrawable: Drawable? = null
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    fun setMaskDrawable(drawable: Drawable?) {
        maskDrawable = drawable
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val mask = maskDrawable
        // With zero width or height there is no area for a layer, so the plain path is taken.
        if (mask == null || width == 0 || height == 0) {
            super.onDraw(canvas)
            return
        }
        val w = width.toFloat()
        val h = height.toFloat()
        // count is the save level before both layers; restoring to it pops the mask layer first,
        // compositing it onto the image layer, then composites the image layer onto the canvas.
        val count = canvas.saveLayer(0f, 0f, w, h, null)
        super.onDraw(canvas)
        // The mask's layer is composited with DST_IN: the picture stays where the mask is drawn.
        canvas.saveLayer(0f, 0f, w, h, maskPaint)
        // The mask is stretched to the view's full size on every frame, so it follows size
        // changes.
        mask.setBounds(0, 0, width, height)
        mask.draw(canvas)
        canvas.restoreToCount(count)
    }
}
