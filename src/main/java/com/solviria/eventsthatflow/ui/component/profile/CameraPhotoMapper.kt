/*
 * RxJava mapping function that unwraps the FileData from an rx_paparazzo2 camera Response targeted
 * at ProfileFragment, so downstream steps see only the file data.
 */
package com.solviria.eventsthatflow.ui.component.profile

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import io.reactivex.functions.Function

internal object CameraPhotoMapper : Function<Response<ProfileFragment, FileData>, FileData> {

    override fun apply(responseCamera: Response<ProfileFragment, FileData>): FileData {
        return responseCamera.data()
    }
}
