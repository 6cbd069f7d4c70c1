package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

/**
 * Failures while picking a photo or video from the device are only logged.
 */
object SelectPhotoOrVideoErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e(e)
    }
}
