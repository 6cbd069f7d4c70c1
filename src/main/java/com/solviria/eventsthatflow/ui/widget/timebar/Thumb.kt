/*
 * Models one draggable thumb of a time bar. It holds a movable horizontal center x and a fixed
 * vertical center, and draws either the normal or the pressed bitmap centered on that point,
 * depending on the flag set by press and release. It also answers whether a touch lands in a
 * square hit zone around the center. Turning isThumbEnable off both hides the thumb and makes
 * every hit test fail. The private helpers turn a drawable resource into a bitmap, rendering
 * non-bitmap drawables onto an ARGB_8888 canvas of the drawable's intrinsic size.
 */
package com.solviria.eventsthatflow.ui.widget.timebar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.utils.extention.getDip

import kotlin.math.abs
import kotlin.math.max

/**
 * Object representing a thumb button
 */
class Thumb(ctx: Context, thumbCenterPositionYPx: Float, thumbRadiusDP: Float, thumbImageNormal: Bitmap, thumbImagePressed: Bitmap) {
    private val thumbCenterPositionYPx: Float
    private val thumbImageNormal: Bitmap
    private val thumbImagePressed: Bitmap
    private val thumbHalfWidthNormal: Float
    private val thumbHalfHeightNormal: Float
    private val thumbHalfWidthPressed: Float
    private val thumbHalfHeightPressed: Float
    private var isPressed: Boolean = false
    var isThumbEnable = true
    private var thumbRadiusPx: Float = 0f
    private val thumbTargetRadiusPx: Int
    var x: Float = 0f

    init {
        this.thumbCenterPositionYPx = thumbCenterPositionYPx
        this.thumbImageNormal = thumbImageNormal
        this.thumbImagePressed = thumbImagePressed
        // The hit radius is the larger of the 14dp default and the given radius, converted by
        // getDip, so a 10dp thumb still gets a 14dp touch zone, and the -1 "no radius" marker also
        // yields 14dp.
        thumbTargetRadiusPx = getDip(max(DEFAULT_TARGET_RADIUS_DP, thumbRadiusDP))
        thumbHalfWidthNormal = thumbImageNormal.width / 2f
        thumbHalfHeightNormal = thumbImageNormal.height / 2f
        thumbHalfWidthPressed = thumbImagePressed.width / 2f
        thumbHalfHeightPressed = thumbImagePressed.height / 2f
        // -1 means no radius was given, fall back to the default one
        if (thumbRadiusDP == -1f) {
            thumbRadiusPx = getDip(DEFAULT_THUMB_RADIUS_DP).toFloat()
        } else {
            thumbRadiusPx = getDip(thumbRadiusDP).toFloat()
        }
        // x is the thumb's center, so starting at half the normal image width puts the image's
        // left edge at zero.
        x = thumbHalfWidthNormal
    }

    fun press() {
        isPressed = true
    }

    fun release() {
        isPressed = false
    }

    /**
     * The zone is a square rather than a circle: with a 42px radius, a touch 40px right and 40px
     * down still counts, although it is about 56px from the center.
     */
    fun isInTargetZone(x: Float, y: Float): Boolean {
        return if (isThumbEnable) {
            abs(x - this.x) <= thumbTargetRadiusPx && abs(y - thumbCenterPositionYPx) <= thumbTargetRadiusPx
        } else {
            false
        }
    }

    fun draw(canvas: Canvas) {
        if (!isThumbEnable) {
            return
        }
        val thumbImage = if (isPressed) thumbImagePressed else thumbImageNormal
        // The pressed image may differ in size from the normal one, so each branch offsets by its
        // own image's half extents to keep both centered on the same point.
        if (isPressed) {
            val y = thumbCenterPositionYPx - thumbHalfHeightPressed
            canvas.drawBitmap(thumbImage, x - thumbHalfWidthPressed, y, null)
        } else {
            val y = thumbCenterPositionYPx - thumbHalfHeightNormal
            canvas.drawBitmap(thumbImage, x - thumbHalfWidthNormal, y, null)
        }
    }

    fun isPressed(): Boolean {
        return isPressed
    }

    /**
     * A BitmapDrawable hands back its own bitmap, any other drawable is rendered into a new
     * bitmap, and a missing resource throws NullPointerException.
     */
    private fun createBitmapFromRes(context: Context, @DrawableRes drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        val bitmap: Bitmap
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else if (drawable is VectorDrawable) {
            bitmap = getBitmap(drawable)
        } else if (drawable != null) {
            bitmap = getBitmap(drawable)
        } else {
            throw NullPointerException()
        }

        return bitmap
    }

    private fun getBitmap(vectorDrawable: VectorDrawable): Bitmap {
        // The bitmap takes the drawable's intrinsic size, and setBounds below stretches the
        // drawing to fill it exactly.
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)

        return bitmap
    }

    private fun getBitmap(drawable: Drawable): Bitmap {
        try {
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
                    drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            throw IllegalArgumentException("Unsupported type of thumb image!")
        }

    }

    companion object {
        private const val DEFAULT_THUMB_RADIUS_DP = 14f
        private const val DEFAULT_TARGET_RADIUS_DP = 14f
    }
}
