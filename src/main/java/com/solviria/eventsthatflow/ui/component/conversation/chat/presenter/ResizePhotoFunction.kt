/*
 * RxJava mapping step that passes each bitmap to BitmapUtils.getResizedBitmap with the fixed
 * argument 1024.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import android.graphics.Bitmap
import com.solviria.eventsthatflow.utils.BitmapUtils
import io.reactivex.functions.Function

object ResizePhotoFunction : Function<Bitmap, Bitmap> {

    override fun apply(photo: Bitmap): Bitmap = BitmapUtils.getResizedBitmap(photo, 1024)
}
