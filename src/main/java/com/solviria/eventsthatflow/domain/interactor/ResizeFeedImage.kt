/*
 * Writes a JPEG copy of an image file into a cache directory. The copy is either cropped to a
 * centered square or scaled and cropped to one of three fixed sizes picked by orientation. Both
 * public methods decode the file, pass the bitmap and its path to BitmapUtils.rotateBitmap,
 * transform it and compress it at quality 95. The output goes to a cache file named after the
 * source, replacing any file of that name.
 */
package com.solviria.eventsthatflow.domain.interactor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Size
import com.solviria.eventsthatflow.utils.BitmapUtils
import com.solviria.eventsthatflow.utils.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class ResizeFeedImage(private val cache: File) {

    @Throws(FileNotFoundException::class)
    fun centerCropBitmap(path : String): File {
        val targetFile = File(cache, FileUtils.getFileName(path))
        // The output stream is opened before decoding, so the target file is created or truncated
        // even if a later step throws.
        FileOutputStream(targetFile).use { out ->
            val bitmap = BitmapFactory.decodeFile(File(path).absolutePath)
            val rotatedBitmap = BitmapUtils.rotateBitmap(bitmap, path)
            // The square side is the shorter edge, and the offset centers it on the longer one. A
            // 4000x3000 image yields the 3000x3000 region starting at x = 500.
            val squaredBitmap =
                if (rotatedBitmap.width >= rotatedBitmap.height) Bitmap.createBitmap(
                    rotatedBitmap, rotatedBitmap.width / 2 - rotatedBitmap.height / 2, 0,
                    rotatedBitmap.height, rotatedBitmap.height
                )
                else Bitmap.createBitmap(
                    rotatedBitmap, 0, rotatedBitmap.height / 2 - rotatedBitmap.width / 2,
                    rotatedBitmap.width, rotatedBitmap.width
                )
            squaredBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
        }
        return targetFile
    }

    @Throws(FileNotFoundException::class)
    fun createResizeFileInCache(path : String): File {
        val targetFile = File(cache, FileUtils.getFileName(path))
        FileOutputStream(targetFile).use { out ->
            val bitmap = BitmapFactory.decodeFile(File(path).absolutePath)
            val rotatedBitmap = BitmapUtils.rotateBitmap(bitmap, path)
            val resizedBitmap = getResizedBitmap(rotatedBitmap)
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
        }
        return targetFile
    }

    private fun getResizedBitmap(bitmap: Bitmap): Bitmap {
        // Portrait images target 1080x1350, landscape 2160x1216 and square 1080x1080.
        return when {
            bitmap.height > bitmap.width -> {
                getResizedBitmap(
                    bitmap,
                    Size(
                        1080,
                        1350
                    )
                )
            }
            bitmap.width > bitmap.height -> {
                getResizedBitmap(
                    bitmap,
                    Size(
                        2160,
                        1216
                    )
                )
            }
            else -> {
                getResizedBitmap(
                    bitmap,
                    Size(
                        1080,
                        1080
                    )
                )
            }
        }
    }

    private fun getResizedBitmap(bitmap: Bitmap, size: Size): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // Width and height are scaled by the same factor to fill the target, and the centered
        // overflow is cropped, so aspect ratio is kept; e.g. 3000x2000 becomes 2160x1216.
        val scaleWidth = size.width.toFloat() / width
        val scaleHeight = size.height.toFloat() / height
        // Taking the larger factor makes the scaled image cover the whole target, so images
        // smaller than the target are enlarged. For example, 1000x2000 aimed at 1080x1350 gets
        // scale 1.08.
        val scale = maxOf(scaleWidth, scaleHeight)
        // Continuing 1000x2000: the crop is 1000x1250 starting at y = 375, which scales to
        // 1080x1350. minOf keeps rounding from pushing the crop past the source edges.
        val cropWidth = minOf(width, Math.round(size.width / scale))
        val cropHeight = minOf(height, Math.round(size.height / scale))
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(
            bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
            cropWidth, cropHeight, matrix, false
        )
    }
}
