/*
 * RxJava predicate that passes a gallery FileData only when its file path is neither null nor
 * empty.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.text.TextUtils
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import io.reactivex.functions.Predicate

internal object GalleryPhotoPathFilter : Predicate<FileData> {

    override fun test(fileData: FileData): Boolean {
        return !TextUtils.isEmpty(fileData.file.path)
    }
}
