/*
 * Takes a gallery pick response from RxPaparazzo and forwards only its file. The file reaches the
 * presenter of the activity held by outer, and the rest of the response is not looked at.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import io.reactivex.functions.Consumer

/**
 * The type parameter T is never used; the picked file goes straight to the presenter.
 */
private class GalleryPickedFileConsumer<T>(private final val outer: GallerySelectAction): Consumer<Response<NewSessionActivity, FileData>> {
  override fun accept(response: Response<NewSessionActivity, FileData>) {
    // Hands the file picked by the user to the presenter without copying it to the cache.
    outer.activity.presenter.onImageSelected(response.data().file)
  }
}
