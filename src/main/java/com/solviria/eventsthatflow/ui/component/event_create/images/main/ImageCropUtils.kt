/*
 * Center-crops a bitmap to the aspect ratio in ImageSettingsModel, capped by its maximum width and
 * height, without any scaling.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.main

import android.graphics.Bitmap

import com.solviria.eventsthatflow.domain.model.event.ImageSettingsModel

object ImageCropUtils {

    fun cropImage(image: Bitmap, imageSettings: ImageSettingsModel): Bitmap {
        // Prepare
        val maxWidth = if (image.width > imageSettings.maxWidth) imageSettings.maxWidth else image.width
        val maxHeight = if (image.height > imageSettings.maxHeight) imageSettings.maxHeight else image.height
        // These are integer results: with maxWidth 1000, maxHeight 800 and ratio 16:9, limitWidth
        // = (800/9)*16 = 1408 and limitHeight = (1000/16)*9 = 558, so the second branch keeps
        // 1000x558.
        var limitWidth = (maxHeight / imageSettings.aspectRatioHeight) * imageSettings.aspectRatioWidth
        var limitHeight = (maxWidth / imageSettings.aspectRatioWidth) * imageSettings.aspectRatioHeight

        // Choose limit
        if (limitWidth < maxWidth) {
            limitHeight = maxHeight
        } else if (limitHeight < maxHeight) {
            limitWidth = maxWidth
        } else {
            limitWidth = maxWidth
            limitHeight = maxHeight
        }

        // The crop is centered; for a 1200x900 image cropped to 1000x558, the start is x = 100 and
        // y = 171.
        val cropStartX = if (image.width - limitWidth == 0) 0 else (image.width - limitWidth) / 2
        val cropStartY = if (image.height - limitHeight == 0) 0 else (image.height - limitHeight) / 2

        return Bitmap.createBitmap(
            image,
            cropStartX,
            cropStartY,
            limitWidth,
            limitHeight
        )
    }

}
