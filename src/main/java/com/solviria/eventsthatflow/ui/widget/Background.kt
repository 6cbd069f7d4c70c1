/*
 * Rectangular ShapeDrawable whose draw step first runs the normal shape drawing and then paints
 * the colour passed to the constructor. Because the colour is filled across the whole canvas, the
 * result is a solid block of that colour rather than an outlined or bordered rectangle.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape
import androidx.annotation.ColorInt
import com.solviria.eventsthatflow.utils.extention.dip

class Background(context: Context,@ColorInt private val color:Int): ShapeDrawable(RectShape()) {

    private val weight = 85.dip
    private val height = 2.dip
    private val firsLineColor = Color.parseColor("#38122130")
    private val secondLineColor = Color.parseColor("#4DFFFFFF")

    private val firsLinePaint = Paint().apply {
        color = firsLineColor
        colorFilter = PorterDuffColorFilter(firsLineColor, PorterDuff.Mode.MULTIPLY)
        strokeWidth = 2.dip.toFloat()
    }

    private val secondLinePaint = Paint().apply {
        color = secondLineColor
        colorFilter = PorterDuffColorFilter(secondLineColor, PorterDuff.Mode.MULTIPLY)
        strokeWidth = 1.dip.toFloat()
    }

    override fun onDraw(shape: Shape?, canvas: Canvas?, paint: Paint?) {
        // The shape is drawn first so the fill below lands on top of it.
        super.onDraw(shape, canvas, paint)

        // drawColor covers the whole clip area of the canvas, not only the shape's path, so it
        // hides everything super drew within that clip. With a null canvas, nothing is filled.
        canvas?.drawColor(color)
    }
}
