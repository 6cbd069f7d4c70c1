/*
 * Static bitmap helpers: shrinking to a size limit, turning upright from EXIF data, and rendering
 * any Drawable to a bitmap. Each returns its input unchanged when there is no work to do, so
 * callers must not assume they receive a new bitmap.
 */
package com.solviria.eventsthatflow.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.exifinterface.media.ExifInterface

object BitmapUtils {

    /**
     * Scales the bitmap so that its longer side is at most [maxSize], keeping its proportions.
     */
    @JvmStatic
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height
        // An image already within the limit comes back as the same object, unscaled.
        if (width <= maxSize && height <= maxSize) return image
        val ratio = width.toFloat() / height
        // Example: 4000×3000 with maxSize 1024 gives a ratio of 1.33, width 1024 and height 768; a
        // square or tall image fixes the height instead, so 3000×4000 gives 768×1024.
        if (ratio > 1) {
            width = maxSize
            height = (width / ratio).toInt()
        } else {
            height = maxSize
            width = (height * ratio).toInt()
        }
        // Passing true as the filter smooths the scaled pixels.
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /**
     * Turns the bitmap upright, as the camera's EXIF orientation of the file at [path] says.
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, path: String): Bitmap {
        // An unreadable file or an EXIF failure is logged and treated as normal orientation.
        val orientation = try {
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            L.e(e)
            ExifInterface.ORIENTATION_NORMAL
        }
        // Only the three plain rotations are handled; every other value, normal included, returns
        // the input bitmap.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // createBitmap applies the rotation to a new bitmap, swapping width and height for 90 and
        // 270 degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A bitmap drawable's own bitmap is returned directly, not copied.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Drawables with no intrinsic size, such as plain colours, get a 1×1 bitmap, since
        // createBitmap rejects zero or negative sizes.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds are set to fill the new bitmap before drawing.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
