/*
 * Consumer for RxPaparazzo gallery responses; it reaches the presenter through the activity that
 * the action holds.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response

import io.reactivex.functions.Consumer

/**
 * Hands the picture picked from the gallery to the presenter, as CameraResultConsumer does for a
 * photo taken with the camera.
 */
class GalleryResultConsumer(private val action: GallerySelectAction) : Consumer<Response<NewSessionActivity, FileData>> {

    override fun accept(response: Response<NewSessionActivity, FileData>) {
        // The !! throws if the response carries no file, so the presenter is never given null.
        action.activity.presenter.onImageSelected(response.data().file!!)
    }
}
