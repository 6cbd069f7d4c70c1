/*
 * A shared RxJava error consumer object that passes each throwable to L.e and has no other effect.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

/**
 * Failures while taking a photo with the camera are only logged.
 */
object CameraPhotoErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e(e)
    }
}
