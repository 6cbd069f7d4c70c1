/*
 * Turns a file path into a Bitmap by decoding the file at the path's absolute form with default
 * BitmapFactory options.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.functions.Function
import java.io.File

object DecodePhotoFunction : Function<String, Bitmap> {

    override fun apply(pathName: String): Bitmap = BitmapFactory.decodeFile(File(pathName).absolutePath, BitmapFactory.Options())
}
