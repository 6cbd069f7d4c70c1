/*
 * RxJava mapping function that unwraps the FileData from an rx_paparazzo2 gallery Response
 * targeted at an Activity, so later operators in the chain receive only the file data.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.app.Activity
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import io.reactivex.functions.Function

internal object GalleryPhotoMapper : Function<Response<Activity, FileData>, FileData> {

    override fun apply(responseGallery: Response<Activity, FileData>): FileData {
        return responseGallery.data()
    }
}
