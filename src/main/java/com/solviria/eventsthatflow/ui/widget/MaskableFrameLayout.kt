/*
 * Children are drawn into an offscreen layer, then the mask is drawn into a DST_IN layer, keeping
 * children only where the mask has alpha; restoring to the saved count composites both. setMask
 * swaps the mask and redraws.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose children show only where its mask drawable is opaque, e.g. a bubble with rounded
 * corners around a preview. Without a mask it draws as a plain frame.
 */
class MaskableFrameLayout
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // Set through setMask, which also redraws; null draws the children unmasked.
    private var mask: Drawable? = null
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    fun setMask(drawable: Drawable?) {
        mask = drawable
        invalidate()
    }

    // Masking in dispatchDraw covers only the children; the frame's own background is drawn before
    // this and stays outside the mask.
    override fun dispatchDraw(canvas: Canvas) {
        // The local copy keeps the smart cast to non-null for the rest of the method.
        val mask = mask
        if (mask == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val w = width.toFloat()
        val h = height.toFloat()
        val count = canvas.saveLayer(0f, 0f, w, h, null)
        super.dispatchDraw(canvas)
        canvas.saveLayer(0f, 0f, w, h, maskPaint)
        // The bounds are reset on every draw to the current size.
        mask.setBounds(0, 0, width, height)
        mask.draw(canvas)
        canvas.restoreToCount(count)
    }
}
