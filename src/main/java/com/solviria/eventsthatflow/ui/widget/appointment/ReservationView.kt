/*
 * Draws a two-colour block with a one-dip frame and a 24 by 24 dp icon centred on it. Both setters
 * load an image through Glide as a bitmap, store it in iconBitmap and call invalidate, so the next
 * onDraw paints it. Until a load completes, only the block is drawn. If both setters are called,
 * the bitmap from whichever load finishes last is shown.
 */
package com.solviria.eventsthatflow.ui.widget.appointment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.transition.Transition
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.RoomIndexReservation
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.SimpleTarget
import com.solviria.eventsthatflow.utils.extention.dip

class ReservationView(context: Context) : View(context) {

  private val paintBackground = Paint().apply {
    color = ContextCompat.getColor(context, R.color.pine_two)
  }
  private val paintBackgroundMask = Paint().apply {
    color = ContextCompat.getColor(context, R.color.cool_grey_two)
  }

  private val ownerIconWidthPix = dip(OWNER_ICON_WIDTH_DP)
  private val ownerIconHeightPix = dip(OWNER_ICON_HEIGHT_DP)
  /**
   * The Rect is allocated once and repositioned in every onDraw, so drawing creates no new Rect.
   */
  private val dstRect = Rect(0, 0, ownerIconWidthPix, ownerIconHeightPix)

  private var iconBitmap: Bitmap? = null
  private val oneDipInPix = dip(1)

  fun setReservation(reservation: RoomIndexReservation) {
    GlideApp.with(context)
      .asBitmap()
      .load(reservation.hostImage)
      .into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          iconBitmap = resource
          invalidate()
        }
      })
  }

  fun setReservationOwnerIcon(pathIcon: String) {
    GlideApp.with(context)
      .asBitmap()
      .load(pathIcon)
      .into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          iconBitmap = resource
          invalidate()
        }
      })
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The first colour fills all but the bottom dip; the second is inset one dip on the left, top
    // and right and two dips from the bottom, leaving a one-dip frame. For example, at 100 by 50
    // px with 2 px per dip, the outer rect runs from 0,0 to 100,48 and the inner from 2,2 to
    // 98,46.
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat() - oneDipInPix, paintBackground)
    canvas.drawRect(
      oneDipInPix.toFloat(), oneDipInPix.toFloat(), width.toFloat() - oneDipInPix,
      height.toFloat() - oneDipInPix * 2, paintBackgroundMask
    )

    iconBitmap?.let {
      // Integer division centres the icon; a width of 100 px and a 48 px icon give left 26.
      val left = width / 2 - ownerIconWidthPix / 2
      val top = height / 2 - ownerIconHeightPix / 2

      dstRect.left = left
      dstRect.top = top
      dstRect.right = left + ownerIconWidthPix
      dstRect.bottom = top + ownerIconHeightPix

      // A null source rect draws the whole bitmap scaled into dstRect.
      canvas.drawBitmap(it, null, dstRect, null)
    }
  }

  companion object {
    private const val OWNER_ICON_WIDTH_DP = 24
    private const val OWNER_ICON_HEIGHT_DP = 24
  }
}
