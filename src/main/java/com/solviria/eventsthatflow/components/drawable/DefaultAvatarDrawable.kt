/*
 * Draws a rounded-rectangle avatar with a white fill, a border stroke in the given color and a
 * text label in that same color, centred in the bounds. The companion create methods build that
 * label from the first letters of a first and last name and pass it to the constructors. The text
 * size is either fixed, or, when HALF_VIEW_TEXT_SIZE is passed, recomputed on every draw from the
 * current bounds.
 */
package com.solviria.eventsthatflow.components.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.utils.extention.dip

class DefaultAvatarDrawable : ShapeDrawable {

  private val bgColor = Color.WHITE
  private val borderPaint: Paint
  private val textPaint: Paint
  private val textSize: Float
  private val cornerRadius: Float
  private val text: String?


  constructor(color: Int, text: String) : this(2.dip.toFloat(), 15.dip.toFloat(), color, text)

  /**
   * One radius fills all eight corner values of the shape and is reused for the border in
   * drawBorder.
   */
  @JvmOverloads
  constructor(borderWidth: Float, textSize: Float, color: Int, text: String?, cornerRadius: Float = CORNER_RADIUS) : super(RoundRectShape(floatArrayOf(cornerRadius, cornerRadius, cornerRadius,
    cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius), null, null)) {
    val backgroundColor = color

    this.text = text

    textPaint = Paint()
    textPaint.color = backgroundColor
    textPaint.isAntiAlias = true
    textPaint.style = Paint.Style.FILL
    textPaint.textAlign = Paint.Align.CENTER
    textPaint.strokeWidth = borderWidth
    textPaint.isFakeBoldText = false
    textPaint.typeface = DefaultAppearance.Font.book

    borderPaint = Paint()
    borderPaint.color = backgroundColor
    borderPaint.style = Paint.Style.STROKE
    borderPaint.strokeWidth = borderWidth
    this.textSize = textSize
    this.cornerRadius = cornerRadius

    // paint is the ShapeDrawable fill paint, so the rounded shape drawn by super.draw is white.
    paint.color = bgColor
  }

  fun setBorderColor(color: Int) {
    borderPaint.color = color
    invalidateSelf()
  }

  override fun draw(canvas: Canvas) {

    super.draw(canvas)

    val r = bounds
    // drawColor paints the whole clip area white, not just the rounded shape.
    canvas.drawColor(bgColor)
    drawBorder(canvas)

    val count = canvas.save()
    canvas.translate(r.left.toFloat(), r.top.toFloat())

    val width = r.width()
    val height = r.height()
    // For example, bounds of 80×60 with HALF_VIEW_TEXT_SIZE give a text size of 30.
    if (textSize == HALF_VIEW_TEXT_SIZE) {
      textPaint.textSize = (Math.min(width, height) / 2).toFloat()
    } else {
      textPaint.textSize = textSize
    }
    // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs vertically
    // on height/2 instead of placing the baseline there.
    canvas.drawText(text ?: "", (width / 2).toFloat(), height / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    canvas.restoreToCount(count)
  }

  /**
   * Only the text paint is filtered. The border and the white fill keep their colors.
   */
  override fun setColorFilter(colorFilter: ColorFilter?) {
    textPaint.colorFilter = colorFilter
  }


  private fun drawBorder(canvas: Canvas) {
    val rectF = RectF(bounds)
    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, borderPaint)
  }

  /**
   * -1 reports no intrinsic size, so the drawable takes whatever bounds it is given.
   */
  override fun getIntrinsicHeight(): Int {
    return -1
  }

  override fun getIntrinsicWidth(): Int {
    return -1
  }

  companion object {
    const val HALF_VIEW_TEXT_SIZE = -1f
    private val CORNER_RADIUS = 5.dip.toFloat()

    fun create(color: Int, firstName: String?, lastName: String?)    = DefaultAvatarDrawable(color        , makeInitialsFromFullName(firstName ?: "", lastName ?: ""))

    /**
     * Takes the first character of each non-empty name and upper-cases the result. For example,
     * "ada" and "" give "A", and two empty names give an empty label.
     */
    private fun makeInitialsFromFullName(first: String, last: String): String {

      val initials = StringBuilder()
      if (!TextUtils.isEmpty(first)) {
        initials.append(first[0])
      }

      if (!TextUtils.isEmpty(last)) {
        initials.append(last[0])
      }

      return initials.toString().toUpperCase()
    }

    /**
     * A null cornerRadius falls back to CORNER_RADIUS, which is 5dp.
     */
    fun create(borderWidth: Float,
               textSize: Float,
               color: Int,
               firstName: String?,
               lastName: String?,
               cornerRadius: Float? = null
    ): DefaultAvatarDrawable {

      return DefaultAvatarDrawable(borderWidth,
        textSize,
        color,
        makeInitialsFromFullName(firstName ?: "", lastName ?: ""),
        cornerRadius ?: CORNER_RADIUS)

    }
  }
}
