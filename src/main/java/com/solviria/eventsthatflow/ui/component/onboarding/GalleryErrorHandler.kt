/*
 * An Rx error consumer for the gallery avatar pick; it only logs the throwable.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

/**
 * Logs a failure of taking the avatar from the gallery through L instead of letting it propagate.
 */
internal object GalleryErrorHandler : Consumer<Throwable> {

    override fun accept(e: Throwable) = L.e(e)
}
