/*
 * A completion mark: a faint gray ring, a white arc growing from -45 degrees and a white checkmark
 * traced as it animates. onSizeChanged builds the full checkmark path with a PathMeasure and a
 * result path holding only its first point. Each animation frame sets the arc sweep and extends
 * the result path, and onDraw paints the current state.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class WellDoneView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var angle = 0f
    private val startAngle = -45f
    private val finishAngel = 360f

    private val strokeWidth = 5f

    private val outPosition = FloatArray(2)
    private val paint = Paint()
    private val bgPaint = Paint()

    private var sourcePath = Path()
    private var resultPath = Path()
    private var pathMeasure = PathMeasure()

    /**
     * Left and top stay at the stroke width, and onSizeChanged sets right and bottom, so the
     * circle is inset on every side.
     */
    private val rect = RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth)

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@WellDoneView.strokeWidth
            color = Color.WHITE
        }

        bgPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@WellDoneView.strokeWidth
            color = Color.GRAY
            alpha = 50
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        sourcePath = createSourcePath(w.toFloat(), h.toFloat())
        pathMeasure = PathMeasure(sourcePath, false)

        resultPath = createResultPath(w.toFloat(), h.toFloat())

        rect.apply {
            right = w.toFloat() - strokeWidth
            bottom = h.toFloat() - strokeWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //Background circle
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)

        //Outer circle
        canvas.drawArc(rect, startAngle, angle, false, paint)

        //checkmark
        canvas.drawPath(resultPath, paint)
    }

    fun getDrawAnimation(): Animation {
        return WellDoneDrawAnimation()
    }

    private fun updateDoneCheck(distance: Float) {
        // Writes the point at that distance along the checkmark into outPosition. lineTo then
        // appends a segment there, so the drawn mark follows the source path's bend.
        pathMeasure.getPosTan(distance, outPosition, null)
        resultPath.lineTo(outPosition[0], outPosition[1])
    }

    /**
     * Points are fractions of the size. For 290x160 they are (100, 80), about (131.8, 100) and
     * about (198.6, 61.5): a short stroke down-right, then a long one up-right.
     */
    private fun createSourcePath(width: Float, height: Float): Path {
        val path = Path()
        path.apply {
            moveTo(width / 2.9f, height / 2f)
            lineTo(width / 2.2f, height / 1.6f)
            lineTo(width / 1.46f, height / 2.6f)
        }
        return path
    }

    private fun createResultPath(width: Float, height: Float): Path {
        val path = Path()
        path.apply {
            moveTo(width / 2.9f, height / 2f)
        }
        return path
    }

    inner class WellDoneDrawAnimation : Animation() {
        /**
         * Captured when the animation is created, so an animation made after a finished run keeps
         * the sweep at 360.
         */
        private val oldAngle = angle
        private val newAngle = finishAngel

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            val nextAngle = oldAngle + ((newAngle - oldAngle) * interpolatedTime)
            val stop = pathMeasure.length * interpolatedTime

            angle = nextAngle

            updateDoneCheck(stop)
            invalidate()
        }
    }

}
