/*
 * Draws a room highlight onto a map bitmap and supplies Glide transformations that first scale, or
 * crop and scale, the map around that room. Room coordinates arrive as RoomOnMapInfo, are checked
 * by checkMapInfo and wrapped in HighlightArea, whose points are in source-bitmap pixels. A
 * transformation calls a process method, which computes a crop window and/or a uniform scale
 * factor, remaps the area's points into the new bitmap with calculateAreaPointsOffset, and passes
 * the result to drawRoom. Every draw call shares the paints, which are built once per instance
 * from the context's resources.
 */
package com.solviria.eventsthatflow.utils.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.RoomOnMapInfo
import com.solviria.eventsthatflow.utils.extention.getDip

import java.security.MessageDigest

/**
 * Holds one set of paints and dimensions resolved from the given context, so an instance draws
 * with that context's density and colors.
 */
class RoomHighlightHelper(private val context: Context) {

    companion object {

        /**
         * Returns true only for a non-null info whose four corner values are all present; the
         * center stays optional. HighlightArea(title, info) unwraps the corners with !!, so this
         * check must pass before that constructor is called.
         */
        @JvmStatic
        fun checkMapInfo(info: RoomOnMapInfo?): Boolean {
            if (info == null) return false
            return info.topLeftX != null
                    && info.topLeftY != null
                    && info.bottomRightX != null
                    && info.bottomRightY != null
        }
    }

    /**
     * Screen density, used to turn fixed sizes into pixels for the shadow, padding, corner radius
     * and bubble offset.
     */
    private val density = context.resources.displayMetrics.density
    /**
     * Alpha 128 out of 255 makes the rectangle half transparent, so the map under the room stays
     * visible.
     */
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(context, R.color.dark_sky_blue_two),
            128
        )
    }

    private val centerFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.dark_sky_blue_two)
    }

    /**
     * Uses fill style, so it paints a solid white disc that sits behind the center dot.
     */
    private val centerStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.white)
    }
    /**
     * Center radius used only by the Drawable overload of drawRoom; the transformations pass their
     * own radius.
     */
    private val defCenterRadius = context.resources.getDimension(R.dimen.room_highlight_center_radius)


    private val infoTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = context.resources.getDimension(R.dimen.room_highlight_info_text_size)
        color = ContextCompat.getColor(context, R.color.white)
        typeface = ResourcesCompat.getFont(context, R.font.gotham_rounded_book)
    }

    private val infoBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dark_sky_blue)
        // Soft shadow with a 6-density-unit blur, shifted 4 units down, in black at alpha 64.
        setShadowLayer(6 * density, 0f, 4 * density, Color.argb(64, 0, 0, 0))
        style = Paint.Style.FILL
    }
    /**
     * getTextBounds overwrites this shared Rect on every drawText call, so its values are valid
     * only straight after that call.
     */
    private val infoTextBounce = Rect()


    /**
     * Draws straight into the given bitmap and returns that same instance, so the bitmap must be
     * mutable for Canvas to accept it. With a null area the bitmap comes back unchanged.
     */
    fun drawRoom(
        bitmap: Bitmap,
        area: HighlightArea?,
        centerPointRadius: Float
    ): Bitmap {
        val mutableBitmap = bitmap
        val canvas = Canvas(mutableBitmap)
        if (area != null) {
            canvas.drawRect(
                RectF(
                    area.topLeftX,
                    area.topLeftY,
                    area.bottomRightX,
                    area.bottomRightY
                ), highlightPaint
            )
            if (area.centerX != null && area.centerY != null) {
                // The white disc is one sixth larger than the blue dot, and the blue dot is drawn
                // again on top of it. The result is a white ring around the dot: a radius of 12
                // gives a white disc of radius 14 and a 2-pixel ring.
                canvas.drawCircle(
                    area.centerX!!,
                    area.centerY!!,
                    centerPointRadius,
                    centerFillPaint
                )
                canvas.drawCircle(
                    area.centerX!!,
                    area.centerY!!,
                    centerPointRadius / 6 + centerPointRadius,
                    centerStrokePaint
                )
                canvas.drawCircle(
                    area.centerX!!,
                    area.centerY!!,
                    centerPointRadius,
                    centerFillPaint
                )
            }
        }

        return mutableBitmap
    }

    /**
     * A BitmapDrawable hands over its own bitmap, so the highlight lands in the bitmap the
     * drawable shows. Any other drawable is rendered into a new ARGB_8888 bitmap at its intrinsic
     * size, and the area's coordinates must be in that bitmap's pixels.
     */
    fun drawRoom(
        mapDrawable: Drawable,
        area: HighlightArea?,
    ): Bitmap {
        val bitmap = if (mapDrawable is BitmapDrawable && mapDrawable.bitmap != null) {
            mapDrawable.bitmap
        } else {
            val width = mapDrawable.intrinsicWidth
            val height = mapDrawable.intrinsicHeight
            // A drawable without an intrinsic size reports -1, so a 1x1 bitmap is used instead,
            // which createBitmap accepts.
            val created = if (width > 0 && height > 0) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            // A Drawable paints only inside its bounds, so they are set to the whole bitmap before
            // draw.
            mapDrawable.setBounds(0, 0, created.width, created.height)
            mapDrawable.draw(Canvas(created))
            created
        }
        return drawRoom(bitmap, area, defCenterRadius)
    }

    /**
     * Builds a rounded title bubble with a downward pointer and places it centered above the area.
     * It returns early when there is no area or no title.
     */
    private fun drawText(
        area: HighlightArea?,
        canvas: Canvas
    ) {
        if (area == null || area.title == null) return
        val paddingX = 12 * density
        val paddingY = 12 * density
        val pointerSize = paddingY

        // Measures the title so the bubble fits it exactly: at density 2 the padding is 24, so a
        // title 100 pixels wide gives a bubble 148 pixels wide.
        infoTextPaint.getTextBounds(
            area.title,
            0,
            area.title.length,
            infoTextBounce
        )
        val backgroundWidth = infoTextBounce.width() + paddingX * 2
        val backgroundHeight = infoTextBounce.height() + paddingY * 2
        val backgroundRect = RectF(
            0f,
            0f,
            backgroundWidth,
            backgroundHeight
        )
        val backgroundPath = Path().apply {
            addRoundRect(
                backgroundRect,
                5 * density,
                5 * density,
                Path.Direction.CW
            )
            // The pointer is a triangle whose base runs pointerSize to each side of the bubble's
            // horizontal center along its bottom edge, with its tip pointerSize below.
            val pointerTopX = backgroundRect.left +
                    (backgroundRect.right - backgroundRect.left) /
                    2
            moveTo(pointerTopX + pointerSize, backgroundHeight)
            lineTo(pointerTopX, backgroundHeight + pointerSize)
            lineTo(pointerTopX - pointerSize, backgroundHeight)
        }
        // X offset that lines the bubble's center up with the area's center. For an area from 100
        // to 300 and a bubble 148 wide, this is 200 - 74 = 126.
        val backgroundCenterRoomItem =
            (area.bottomRightX - area.topLeftX) / 2 + area.topLeftX - (backgroundRect.left +
                    (backgroundRect.right - backgroundRect.left) /
                    2)
        // save and restore keep the translate below from moving anything drawn on the canvas
        // afterwards.
        canvas.save()
        // Lifts the bubble by its height plus the pointer, less 3 density units, so the pointer
        // tip reaches slightly into the area's top edge.
        val position = area.topLeftY - (backgroundHeight + pointerSize - 3 * density)
        canvas.translate(backgroundCenterRoomItem, position)
        canvas.drawPath(backgroundPath, infoBackgroundPaint)
        // The baseline sits at the bottom of the measured text box, inset by the padding on both
        // axes.
        canvas.drawText(
            area.title,
            paddingX,
            infoTextBounce.height() + paddingY,
            infoTextPaint
        )
        canvas.restore()
    }

    /**
     * The transformation ignores Glide's outWidth and outHeight and uses the width and height
     * captured here. It does not take bitmaps from the pool.
     */
    fun getTransformWithScale(
        area: HighlightArea?,
        width: Int,
        height: Int
    ): BitmapTransformation {
        return object : BitmapTransformation() {
            override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
            ): Bitmap {
                return processBitmapWithScaleToArea(toTransform, area, width, height)
            }

            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            }
        }
    }

    /**
     * Same as getTransformWithScale, but crops a window around the area before scaling and
     * drawing.
     */
    fun getTransformWithCrop(
        area: HighlightArea?,
        width: Int,
        height: Int
    ): BitmapTransformation {
        return object : BitmapTransformation() {
            override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
            ): Bitmap {
                return processBitmapWithCropAndSelectToArea(
                    toTransform,
                    area,
                    width,
                    height
                )
            }

            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            }
        }
    }

    /**
     * Scales the whole map by one factor so it fits inside width by height, then maps the area
     * with the same factor. For example, a 2000x1000 source and a 500x500 target give a factor of
     * 0.25 and a 500x250 result.
     */
    private fun processBitmapWithScaleToArea(
        src: Bitmap,
        area: HighlightArea?,
        width: Int,
        height: Int
    ): Bitmap {
        if (area == null) return src
        val scaleParams = calculateScaleParams(
            src.width,
            src.height,
            width,
            height
        )
        val scaledBitmap = Bitmap.createScaledBitmap(
            src,
            Math.round(src.width * scaleParams),
            Math.round(src.height * scaleParams),
            false
        )
        val areaFix = calculateAreaPointsOffset(
            area,
            scaleParams
        )
        // Uses a center radius of getDip(6) rather than defCenterRadius.
        return drawRoom(scaledBitmap, areaFix, getDip(6).toFloat())
    }

    /**
     * Cuts a window around the area that follows the target's aspect ratio, scales that window to
     * fit the target, and draws the area shifted and scaled to match.
     */
    private fun processBitmapWithCropAndSelectToArea(
        src: Bitmap,
        area: HighlightArea?,
        imageWidth: Int,
        imageHeight: Int
    ): Bitmap {
        area ?: return src
        // A zero size would make the aspect ratios in calculateCropParams divide by zero, so the
        // source is returned untouched.
        if (imageWidth == 0 || imageHeight == 0) return src
        val cropParams = calculateCropParams(
            src.width,
            src.height,
            imageWidth,
            imageHeight,
            area
        )
        // The subset form of createBitmap needs the window to lie inside src, which the clamping
        // in calculateCropParams is there to ensure.
        val cropBitmap =
            Bitmap.createBitmap(src, cropParams.startX, cropParams.startY, cropParams.width, cropParams.height)

        val scaleParams =
            calculateScaleParams(cropParams.width, cropParams.height, imageWidth, imageHeight)
        val scaleBitmap = Bitmap.createScaledBitmap(
            cropBitmap,
            Math.round(cropBitmap.width * scaleParams),
            Math.round(cropBitmap.height * scaleParams),
            false
        )
        val areaFix = calculateAreaPointsOffset(
            area,
            cropParams,
            scaleParams
        )
        return drawRoom(scaleBitmap, areaFix, getDip(6).toFloat())
    }

    /**
     * Moves each point into the cropped bitmap, then scales it. A point at x 600 with crop start
     * 500 and factor 2 ends up at 200.
     */
    private fun calculateAreaPointsOffset(
        area: HighlightArea,
        cropParams: CropParams,
        scaleParams: Float
    ): HighlightArea {
        return HighlightArea(
            area.title,
            topLeftX = (area.topLeftX - cropParams.startX) * scaleParams,
            topLeftY = (area.topLeftY - cropParams.startY) * scaleParams,
            bottomRightX = (area.bottomRightX - cropParams.startX) * scaleParams,
            bottomRightY = (area.bottomRightY - cropParams.startY) * scaleParams,
            centerX = area.centerX?.let { (it - cropParams.startX) * scaleParams },
            centerY = area.centerY?.let { (it - cropParams.startY) * scaleParams }
        )
    }

    /**
     * Pure scaling without a crop: every coordinate is multiplied by the factor, and a missing
     * center stays null.
     */
    private fun calculateAreaPointsOffset(
        area: HighlightArea,
        scaleParams: Float,
    ): HighlightArea {
        return HighlightArea(
            area.title,
            topLeftX = area.topLeftX * scaleParams,
            topLeftY = area.topLeftY * scaleParams,
            bottomRightX = area.bottomRightX * scaleParams,
            bottomRightY = area.bottomRightY * scaleParams,
            centerX = area.centerX?.let { it * scaleParams },
            centerY = area.centerY?.let { it * scaleParams }
        )
    }

    /**
     * Returns a window in source pixels that pads the area and, where possible, follows the
     * target's aspect ratio. Example: target 400x200 and area 300x100 give ratios 1.33 and 2, so
     * width is the tighter side. With a padding of 40 the window is 380 wide and 190 high, and it
     * starts 40 left of and 45 above the area.
     */
    private fun calculateCropParams(
        bitmapWidth: Int,
        bitmapHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
        area: HighlightArea
    ): CropParams {
        val padding = getDip(20)
        val areaWidth = area.bottomRightX - area.topLeftX
        val areaHeight = area.bottomRightY - area.topLeftY

        val imageWidthFloat = imageWidth.toFloat()
        val imageHeightFloat = imageHeight.toFloat()
        val imageAspectX = imageWidthFloat / imageHeightFloat
        val imageAspectY = imageHeightFloat / imageWidthFloat

        val backdropAspectX = imageWidthFloat / areaWidth
        val backdropAspectY = imageHeightFloat / areaHeight

        var cropWidth: Float? = null
        var cropHeight: Float? = null

        // Pad the tighter side of the area and derive the other side from the image aspect ratio
        if (backdropAspectX < backdropAspectY) {
            cropWidth = (padding * 2) + areaWidth
            cropHeight = cropWidth * imageAspectY
        } else {
            cropHeight = (padding * 2) + areaHeight
            cropWidth = cropHeight * imageAspectX
        }

        val horizontalDeltaWidth = cropWidth - areaWidth
        val verticalDeltaWidth = cropHeight - areaHeight

        var cropStartX = area.topLeftX - horizontalDeltaWidth / 2f
        var cropEndX = area.bottomRightX + horizontalDeltaWidth / 2f
        var cropStartY = area.topLeftY - verticalDeltaWidth / 2f
        var cropEndY = area.bottomRightY + verticalDeltaWidth / 2f

        // Shift the crop back inside the bitmap bounds
        if (cropStartX < 0) {
            val horizontalOffset = -1 * cropStartX
            cropEndX = cropWidth + horizontalOffset

            if (cropEndX > bitmapWidth) {
                cropEndX = bitmapWidth.toFloat()
            }
            cropStartX = 0f
        } else if (cropEndX > bitmapWidth) {
            val horizontalOffset = cropEndX - bitmapWidth
            cropStartX -= horizontalOffset

            if (cropStartX < 0) {
                cropEndX = bitmapWidth.toFloat()
                cropStartX = 0f
            } else {
                cropEndX = bitmapWidth.toFloat()
            }
        }

        // Applies the same shift-and-cap rule vertically, against the bitmap height.
        if (cropStartY < 0) {
            val verticalOffset = -1 * cropStartY
            cropEndY = cropHeight + verticalOffset

            if (cropEndY > bitmapHeight) {
                cropEndY = bitmapHeight.toFloat()
            }
            cropStartY = 0f
        } else if (cropEndY > bitmapHeight) {
            val verticalOffset = cropEndY - bitmapHeight
            cropStartY -= verticalOffset

            if (cropStartY < 0) {
                cropEndY = bitmapHeight.toFloat()
                cropStartY = 0f
            } else {
                cropEndY = bitmapHeight.toFloat()
            }
        }

        // The start and the extent are rounded separately into whole pixels for
        // Bitmap.createBitmap.
        return CropParams(
            Math.round(cropStartX),
            Math.round(cropStartY),
            Math.round(cropEndX - cropStartX),
            Math.round(cropEndY - cropStartY)
        )
    }

    /**
     * Takes the smaller of the two ratios, so the scaled bitmap fits inside the target in both
     * dimensions. The factor goes above 1 when the bitmap is smaller than the target.
     */
    private fun calculateScaleParams(
        bitmapWidth: Int,
        bitmapHeight: Int,
        imageWidth: Int,
        imageHeight: Int
    ): Float {
        val scaleX = imageWidth.toFloat() / bitmapWidth
        val scaleY = imageHeight.toFloat() / bitmapHeight
        return if (scaleX < scaleY) scaleX else scaleY
    }

    /**
     * Crop window origin and size, in whole source pixels.
     */
    data class CropParams(val startX: Int, val startY: Int, val width: Int, val height: Int)

    /**
     * Two callbacks reporting whether loading a map failed or succeeded.
     */
    interface LoadMapWithRoomStateListener {

        fun mapLoadedFailure()

        fun mapLoadedSuccess()

    }

    /**
     * Room rectangle with an optional center point, in pixel coordinates of the bitmap it will be
     * drawn on. It is Parcelable so it can travel in a Parcel, and its properties are mutable.
     */
    class HighlightArea : Parcelable {
        var title: String
        var topLeftX: Float
        var topLeftY: Float
        var bottomRightX: Float
        var bottomRightY: Float
        var centerX: Float? = null
        var centerY: Float? = null

        constructor(
            title: String,
            topLeftX: Float,
            topLeftY: Float,
            bottomRightX: Float,
            bottomRightY: Float,
            centerX: Float?,
            centerY: Float?
        ) {
            this.title = title
            this.topLeftX = topLeftX
            this.topLeftY = topLeftY
            this.bottomRightX = bottomRightX
            this.bottomRightY = bottomRightY
            this.centerX = centerX
            this.centerY = centerY
        }

        /**
         * Throws NullPointerException when any corner is missing, so call it only after
         * checkMapInfo returns true.
         */
        constructor(title: String, info: RoomOnMapInfo) {
            this.title = title
            topLeftX = info.topLeftX!!
            topLeftY = info.topLeftY!!
            bottomRightX = info.bottomRightX!!
            bottomRightY = info.bottomRightY!!
            centerX = info.centerX
            centerY = info.centerY
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A null title becomes an
         * empty string, and readValue brings back null centers, which readFloat cannot express.
         */
        constructor(parcel: Parcel) : this(
            title = parcel.readString() ?: "",
            topLeftX = parcel.readFloat(),
            topLeftY = parcel.readFloat(),
            bottomRightX = parcel.readFloat(),
            bottomRightY = parcel.readFloat(),
            centerX = parcel.readValue(Float::class.java.classLoader) as Float?,
            centerY = parcel.readValue(Float::class.java.classLoader) as Float?
        )

        /**
         * writeValue is used for the centers because they may be null; any change to this order
         * must be made in the Parcel constructor as well.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(title)
                writeFloat(topLeftX)
                writeFloat(topLeftY)
                writeFloat(bottomRightX)
                writeFloat(bottomRightY)
                writeValue(centerX)
                writeValue(centerY)
            }
        }

        override fun describeContents(): Int =  0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HighlightArea> {
                override fun createFromParcel(parcel: Parcel): HighlightArea = HighlightArea(parcel)
                // Gives an array of the requested size with every slot null, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<HighlightArea?> = size.run { arrayOfNulls(this) }
            }
        }
    }
}
