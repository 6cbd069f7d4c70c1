/*
 * Forwards the file from a successful camera capture to the activity's presenter through
 * onImageSelected; a null file throws at the !! assertion.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response

import io.reactivex.functions.Consumer

class CameraResultConsumer(private val action: CameraSelectAction) : Consumer<Response<NewSessionActivity, FileData>> {

    override fun accept(response: Response<NewSessionActivity, FileData>) {
        action.activity.presenter.onImageSelected(response.data().file!!)
    }
}
